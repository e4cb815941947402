package app.config;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@StabilityInferred(parameters = { 0})
@Serializable
final
public class TaskCenterRemoteGrowthStage {
    public final int stage;
    public final int hours;

    public final static TaskCenterRemoteGrowthStageCompanion Companion;
    static {
        Companion = new TaskCenterRemoteGrowthStageCompanion();
    }

    // Bit 0 of seen1 marks stage and bit 1 marks hours, and both must be set. For example, seen1=3
    // passes, while seen1=1 throws a missing-field exception.
    public TaskCenterRemoteGrowthStage(int seen1, int stage, int hours){
        if((seen1&3) != 3){
            PluginExceptionsKt.throwMissingFieldException(seen1,3,TaskCenterRemoteGrowthStageSerializer.INSTANCE.getDescriptor());
        }
        this.stage = stage;
        this.hours = hours;
    }


    @Override
    public final boolean equals(Object o){
        if (this == o){
            return true;
        }
        if (!(o instanceof TaskCenterRemoteGrowthStage)){
            return false;
        }
        TaskCenterRemoteGrowthStage that = (TaskCenterRemoteGrowthStage) o;
        if (this.stage!=that.stage){
            return false;
        }
        return this.hours == that.hours;
    }

    @Override
    public final int hashCode(){
        // Combines the fields as stage*31+hours, matching equals. For example, stage 2 with hours
        // 24 gives 86.
        return Integer.hashCode(stage) * 31 + Integer.hashCode(hours);
    }

    @Override
    public final String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("TaskCenterRemoteGrowthStage(stage=").append(stage).append(", hours=");
        sb.append(hours).append(')');
        return sb.toString();

    }



}
