/*
 * Adds to SpeedMeasurement the largest and smallest raw value and the largest and smallest speed
 * seen over all updates. Value extremes start at the first value and speed extremes at zero, so
 * maxDelta never falls below zero and minDelta never rises above it.
 */
package be.garletra.idlab.dust.coordinator.HardwareMonitor;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public class ExtremeTimeStamp extends SpeedMeasurement {


    private BigDecimal max;
    private BigDecimal min;

    private BigDecimal maxDelta;
    private BigDecimal minDelta;


    public ExtremeTimeStamp(BigDecimal value, TimeUnit timeUnit) {
        super(value, timeUnit);
        this.max = value;
        this.min = value;
        this.maxDelta = BigDecimal.ZERO;
        this.minDelta = BigDecimal.ZERO;
    }


    @Override
    public void updateSpeed(BigDecimal value) {
        // The parent must update first, since the delta checks below read the speed it has just
        // computed; for example, values 10 then 4 one second apart give a speed of -6, which
        // lowers minDelta to -6.
        super.updateSpeed(value);
        setMax(value);
        setMin(value);
        setMaxDelta(getSpeed());
        setMinDelta(getSpeed());
    }

    private void setMax(BigDecimal value) {
        if (value.compareTo(max) == 1) {
            max = value;
        }
    }

    private void setMin(BigDecimal value) {
        if (value.compareTo(min) == -1) {
            min = value;
        }
    }
    private void setMaxDelta(BigDecimal value) {
        if (value.compareTo(maxDelta) == 1) {
            maxDelta = value;
        }
    }

    private void setMinDelta(BigDecimal value) {
        if (value.compareTo(minDelta) == -1) {
            minDelta = value;
        }
    }

    public BigDecimal getMax() {
        return max;
    }

    public BigDecimal getMin() {
        return min;
    }

    public BigDecimal getMaxDelta() {
        return maxDelta;
    }

    public BigDecimal getMinDelta() {
        return minDelta;
    }
}
