/*
 * Looks up one default sensor from TiltSensor's sensor manager, chosen by index, for use as a lazy
 * initializer.
 */
package app.horizon

import android.hardware.Sensor

internal class SensorSupplier(private val owner: TiltSensor, private val index: Int) : () -> Sensor? {
    /**
     * 0 gives linear acceleration, 1 gravity, 2 gyroscope, and any other index the magnetometer.
     * The result is null when the device lacks that sensor.
     */
    public override fun invoke(): Sensor? =
        when (this.index) {
            0 -> this.owner.sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
            1 -> this.owner.sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY)
            2 -> this.owner.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
            else -> this.owner.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        }
}
