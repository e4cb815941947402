/*
 * Listens to four sensors and writes the results into a HorizonView. Gravity sets the line's angle
 * and tilt, and filtered linear acceleration sets the drift offsets. The gyroscope, the
 * magnetometer or changes in gravity set the turn speed. start registers each sensor the device
 * has and maps device axes to screen axes by comparing the view's attach orientation with the
 * display's natural one, so the view should be attached first. The sentinel -100000 in gravity and
 * previousAngle marks that no sample has arrived yet.
 */
package app.horizon

import android.content.Context
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import app.device.DeviceInfo
import com.garmerex.creation.carsicknessprevention.core.foundation.CPCoreService

/**
 * Turns sensor events into the horizon's angle, tilt, offsets and turn speed. The gyroscope feeds
 * turn speed; without one the magnetometer does once gravity has a sample, and without both, gravity.
 */
class TiltSensor(private val service: CPCoreService, private val horizon: HorizonView) : SensorEventListener {
    public final val sensorManager: SensorManager = this.service.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Each Lazy looks up its sensor on first read. start, stop and onSensorChanged all read
     * .value, so each lookup happens once.
     */
    public final val magneticSensor: Lazy<Sensor?> = lazy(SensorSupplier(this, 3))
    public final val gyroscopeSensor: Lazy<Sensor?> = lazy(SensorSupplier(this, 2))
    public final val gravitySensor: Lazy<Sensor?> = lazy(SensorSupplier(this, 1))
    public final val linearAccelerationSensor: Lazy<Sensor?> = lazy(SensorSupplier(this, 0))
    /**
     * Low-pass state for linear acceleration per axis, seeded by the first event.
     */
    private final val smoothedAcceleration: FloatArray = FloatArray(3)
    private final var lastSensorTimestamp: Long = 0L
    private final var lastMagnetometerTimestamp: Long = 0L
    /**
     * Index of the screen's horizontal axis in event values: 0 when the attach orientation equals
     * the display's natural one, 1 otherwise. axisY is the other of x and y.
     */
    private final var primaryAxis: Int = 0
    private final var axisY: Int = 1
    private final var axisZ: Int = 2
    /**
     * Shares of gravity along z and y, each clamped to 0..1. They blend the y and z positions into
     * roll, and start as all z.
     */
    private final var primaryRatio: Double = 1.0
    private final var secondaryRatio: Double = 0.0
    /**
     * -100000 marks that no gravity sample has arrived yet; the magnetometer path waits until one
     * has.
     */
    private final val gravity: FloatArray = floatArrayOf(-100000.0f, -100000.0f, -100000.0f)
    /**
     * -100000 marks no previous sample. It holds gravity's y reading on the gravity-only path, or
     * the magnetic roll when a magnetometer exists.
     */
    private final var previousAngle: Double = -100000.0
    private final var orientation: Int = 1
    /**
     * Integrated velocity and position per axis, reset on the first linear acceleration event.
     */
    private final val position: FloatArray = FloatArray(3)
    private final val velocity: FloatArray = FloatArray(3)
    private final val filteredAcceleration: FloatArray = FloatArray(3)
    private final var pitch: Double = 0.0
    private final var roll: Double = 0.0

    /**
     * Registers every available sensor at the fastest rate, then chooses the axis mapping.
     */
    public final fun start() {
        linearAccelerationSensor.value?.apply {
            sensorManager.registerListener(this@TiltSensor, this, SensorManager.SENSOR_DELAY_FASTEST)
        }
        gravitySensor.value?.apply {
            sensorManager.registerListener(this@TiltSensor, this, SensorManager.SENSOR_DELAY_FASTEST)
        }
        gyroscopeSensor.value?.apply {
            // has physical gyroscope
            sensorManager.registerListener(this@TiltSensor, this, SensorManager.SENSOR_DELAY_FASTEST)
        }
        magneticSensor.value?.apply {
            // has physical magnetometer
            sensorManager.registerListener(this@TiltSensor, this, SensorManager.SENSOR_DELAY_FASTEST)
        }
        this.orientation = this.horizon.orientation
        // The attach orientation equals the natural one, so device x is horizontal; otherwise x
        // and y swap.
        if (this.orientation == computeOrientation(this.service)) {
            axisZ = 2
            primaryAxis = 0
            axisY = 1
        } else {
            axisZ = 2
            primaryAxis = 1
            axisY = 0
        }
    }

    /**
     * Unregisters each available sensor. The horizon keeps its last values.
     */
    public final fun stop() {
        linearAccelerationSensor.value?.apply {
            sensorManager.unregisterListener(this@TiltSensor, this)
        }
        gravitySensor.value?.apply {
            sensorManager.unregisterListener(this@TiltSensor, this)
        }
        gyroscopeSensor.value?.apply {
            // has physical gyroscope
            sensorManager.unregisterListener(this@TiltSensor, this@apply)
        }
        magneticSensor.value?.apply {
            // has physical magnetometer
            sensorManager.unregisterListener(this@TiltSensor, this@apply)
        }
    }

    public override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Empty function, no action is required for accuracy changes
    }

    /**
     * Linear acceleration drives the drift offsets. Gravity, gyroscope and magnetometer events set
     * the angle, the tilt and the turn speed.
     */
    public override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            // The first event only seeds the filter and zeroes velocity and position, since there
            // is no interval to integrate over yet.
            if (this.lastSensorTimestamp != 0L) {
                // Each reading is clamped to ±100 before filtering.
                this.filteredAcceleration[this.primaryAxis] = sensorEvent.values[this.primaryAxis].coerceIn(-100.0f, 100.0f)
                this.filteredAcceleration[this.axisY] = sensorEvent.values[this.axisY].coerceIn(-100.0f, 100.0f)
                this.filteredAcceleration[this.axisZ] = sensorEvent.values[this.axisZ].coerceIn(-100.0f, 100.0f)

                // low-pass filter over the clamped readings
                for (index: Int in this.filteredAcceleration.indices) {
                    val previous: Float = this.smoothedAcceleration[index]
                    // Moves 85% of the way to the new reading on each event. For example, a
                    // previous value of 0 and a reading of 2 give 1.7.
                    this.smoothedAcceleration[index] = (this.filteredAcceleration[index] - previous) * 0.85f + previous
                }

                // Timestamps are in nanoseconds, so events 5 ms apart give 0.005 s.
                val elapsedSeconds: Float = (sensorEvent.timestamp - this.lastSensorTimestamp) * 1.0E-9f

                for (axis: Int in 0 until 3) {
                    val previousVelocity: Float = this.velocity[axis]
                    // Integrates acceleration and takes off 5% of velocity on each event, so
                    // velocity decays toward zero when acceleration stops.
                    var newVelocity: Float = this.smoothedAcceleration[axis] * elapsedSeconds - 0.05f * previousVelocity + previousVelocity
                    this.velocity[axis] = newVelocity
                    // A NaN or infinite velocity is reset to 0 so that later steps stay finite.
                    if (java.lang.Float.isNaN(newVelocity) || java.lang.Float.isInfinite(newVelocity)) {
                        newVelocity = 0.0f
                    }
                    this.velocity[axis] = newVelocity

                    val previousPosition: Float = this.position[axis]
                    // Integrates velocity scaled by 20000, decays 10% toward 0 per event, and is
                    // clamped to ±1000. For example, velocity 0.01 over 0.005 s from 0 gives 1.
                    this.position[axis] = (newVelocity * 20000 * elapsedSeconds - 0.1f * previousPosition + previousPosition).coerceIn(-1000.0f, 1000.0f)
                }
            } else {
                this.velocity[2] = 0.0f
                this.velocity[1] = 0.0f
                this.velocity[0] = 0.0f
                this.position[2] = 0.0f
                this.position[1] = 0.0f
                this.position[0] = 0.0f
                this.smoothedAcceleration[this.primaryAxis] = sensorEvent.values[this.primaryAxis].coerceIn(-100.0f, 100.0f)
                this.smoothedAcceleration[this.axisZ] = sensorEvent.values[this.axisZ].coerceIn(-100.0f, 100.0f)
                this.smoothedAcceleration[this.axisY] = sensorEvent.values[this.axisY].coerceIn(-100.0f, 100.0f)
            }

            this.lastSensorTimestamp = sensorEvent.timestamp
            val primaryPosition: Double = this.position[this.primaryAxis].toDouble()
            val yPosition: Double = this.position[this.axisY].toDouble()
            val zPosition: Double = this.position[this.axisZ].toDouble()
            // Pushes values to the view only when they differ from the stored pitch or roll. Roll
            // blends the y and z positions by the gravity shares.
            if (primaryPosition != this.pitch || yPosition != this.roll) {
                this.pitch = primaryPosition
                this.roll = yPosition * this.secondaryRatio + zPosition * this.primaryRatio
                this.horizon.velocityX = this.velocity[this.primaryAxis].toDouble()
                // Running maximum of absolute horizontal velocity. Nothing in this class lowers
                // it.
                if (kotlin.math.abs(this.horizon.velocityX) > this.horizon.maxVelocity) {
                    this.horizon.maxVelocity = kotlin.math.abs(this.horizon.velocityX)
                }

                this.horizon.dX = -this.pitch
                this.horizon.dY = this.roll
                this.horizon.invalidate()
            }
        } else {
            val sensorType: Int = sensorEvent.sensor.getType()
            if (sensorType == Sensor.TYPE_GRAVITY) {
                // The shares of z and y in their sum, each clamped to 0..1. For example, y 4.9 and
                // z 4.9 give 0.5 each.
                this.primaryRatio = (sensorEvent.values[this.axisZ] / (sensorEvent.values[this.axisY] + sensorEvent.values[this.axisZ])).coerceIn(0.0f, 1.0f).toDouble()
                this.secondaryRatio = (sensorEvent.values[this.axisY] / (sensorEvent.values[this.axisY] + sensorEvent.values[this.axisZ])).coerceIn(0.0f, 1.0f).toDouble()
                // The fraction of g along the horizontal axis becomes the angle, with full g
                // mapping to π/2. For example, 4.9 gives 0.5 and about 0.785 rad.
                val gravityRatio: Float = sensorEvent.values[this.primaryAxis] / 9.8f
                val yNegative: Boolean = sensorEvent.values[this.axisY] < 0.0f
                var signedRatio: Float = gravityRatio
                // The sign flips when the attach orientation differs from the natural one, unless
                // gravity's y reading is negative.
                if (this.orientation != computeOrientation(this.service) && !yNegative) {
                    signedRatio = -gravityRatio
                }

                val angle: Double = signedRatio * 3.141592653589793 / 2.0
                // Angles at or beyond limitedAngleRadians are dropped, and the view keeps the last
                // angle it accepted.
                if (kotlin.math.abs(angle) < this.horizon.limitedAngleRadians) {
                    this.horizon.angleRadians = angle
                }
                // The y share of gravity, 0..1, which places the horizon line between two thirds
                // and one third of the height.
                this.horizon.tilt = this.secondaryRatio
                if (this.gyroscopeSensor.value == null && this.magneticSensor.value == null) {
                    if (this.previousAngle != -100000.0) {
                        // The change in gravity's y reading between events, in g, times 10. For
                        // example, a drop of 0.98 gives -1.
                        this.horizon.turnSpeedRadians = (sensorEvent.values[this.axisY] - this.previousAngle) / 9.8f * 10.0
                    }

                    this.previousAngle = sensorEvent.values[this.axisY].toDouble()
                }

                // A raw copy for getRotationMatrix on the magnetometer path. Its first write
                // clears the sentinel.
                this.gravity[0] = sensorEvent.values[0]
                this.gravity[1] = sensorEvent.values[1]
                this.gravity[2] = sensorEvent.values[2]
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // Rotation rate about axisY in rad/s, used directly as the turn speed.
                this.horizon.turnSpeedRadians = sensorEvent.values[this.axisY].toDouble()
            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // The first magnetometer event only records its timestamp.
                if (this.lastMagnetometerTimestamp != 0L) {
                    val elapsedSeconds: Float = (sensorEvent.timestamp - this.lastMagnetometerTimestamp) * 1.0E-9f
                    val rotationMatrix: FloatArray = FloatArray(9)
                    // getRotationMatrix returns false when no matrix can be formed from these
                    // vectors. Such events are skipped, as are those before the first gravity sample.
                    if (this.gravity[0] != -100000.0f && SensorManager.getRotationMatrix(rotationMatrix, FloatArray(9), this.gravity, sensorEvent.values)) {
                        val orientationAngles: FloatArray = FloatArray(3)
                        SensorManager.getOrientation(rotationMatrix, orientationAngles)
                        // Two events with one timestamp give no speed (no division by 0). A
                        // gyroscope's own speed is not overwritten.
                        if (this.gyroscopeSensor.value == null && this.previousAngle != -100000.0 && elapsedSeconds > 0.0f) {
                            DeviceInfo.notifyStatus(arrayOf<Any>())
                            // orientationAngles[2] is roll in radians; its change per second is
                            // the turn speed in rad/s, as the gyroscope gives it.
                            this.horizon.turnSpeedRadians = (orientationAngles[2] - this.previousAngle) / elapsedSeconds
                        }

                        // Stored even when a gyroscope supplies the speed, so the next
                        // magnetometer event has a previous value.
                        this.previousAngle = orientationAngles[2].toDouble()
                    }
                }

                // Updated on every magnetometer event, including skipped ones, so elapsed time
                // counts from the last event received.
                this.lastMagnetometerTimestamp = sensorEvent.timestamp
            }
        }
    }

    companion object {
        /**
         * Landscape when rotation 0 or 180 comes with a landscape configuration, or rotation 90 or
         * 270 with a portrait one. Otherwise portrait. It therefore reports the display's
         * orientation at rotation 0, not its current one.
         */
        @JvmStatic
        public fun computeOrientation(service: CPCoreService): Int {
            val windowManager: WindowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val configuration: Configuration = service.getResources().getConfiguration()
            val rotation: Int = windowManager.getDefaultDisplay().getRotation()
            if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return Configuration.ORIENTATION_LANDSCAPE
            } else {
                return if ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && configuration.orientation == Configuration.ORIENTATION_PORTRAIT) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
            }
        }
    }
}
