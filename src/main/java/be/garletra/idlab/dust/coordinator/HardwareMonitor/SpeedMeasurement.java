package be.garletra.idlab.dust.coordinator.HardwareMonitor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Turns successive position readings into a rate per time unit, such as bytes per second.
 */
public class SpeedMeasurement implements Serializable {

    private Date timestamp;
    private BigDecimal lastPosition;
    private BigDecimal lastSpeed;
    private TimeUnit timeUnit;

    public SpeedMeasurement(BigDecimal value, TimeUnit timeUnit) {
        this.lastPosition = value;
        this.timestamp = new Date();
        this.timeUnit = timeUnit;
    }

    public BigDecimal getLastPosition() {
        return lastPosition;
    }

    public BigDecimal getSpeed() {
        return lastSpeed;
    }

    public Date getTimestamp() {
        return timestamp;
    }


    public void updateSpeed(BigDecimal currentPosition) {

        Date current = new Date();
        long diff = current.getTime() - this.timestamp.getTime();
        this.timestamp = current;

        try {
            // The change per millisecond, scaled to the time unit: with SECONDS, 1999 ms counts as
            // 1.999 s. Six decimal places are kept; a zero interval throws, caught below as a zero
            // speed.
            this.lastSpeed = currentPosition.subtract(lastPosition).multiply(new BigDecimal(timeUnit.toMillis(1))).divide(new BigDecimal(diff), 6, RoundingMode.HALF_DOWN);
        }
        catch (ArithmeticException e) {
            this.lastSpeed = BigDecimal.ZERO;
        }

        // The position moves on even when the speed fell back to zero.
        lastPosition = currentPosition;
    }
}
