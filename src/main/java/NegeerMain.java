/*
 * Runs a timed measurement session: the same three monitors go to an Application_2 instance and to
 * a TimerForMeasurements, and a loop of 2-second ticks then marks the monitors as app-running at
 * tick 5. At tick 30 it asks each monitor for its worst-case metrics and stops the timer.
 */
import Application.Application_2;

import Timer.TimerForMeasurements;

import javax.xml.bind.JAXBException;

import monitor.MonitorLinks;
import monitor.MonitorMemory;
import monitor.MonitorProcessor;

public class NegeerMain {

    /**MAIN voor de test van het hele systeem uit te voeren**/
    public static void main(String[] args) throws InterruptedException, JAXBException {
        MonitorMemory monitorMemory = new MonitorMemory();
        MonitorProcessor monitorProcessor = new MonitorProcessor();
        MonitorLinks monitorLinks = new MonitorLinks();

        new Application_2(monitorMemory,monitorProcessor,monitorLinks);

        TimerForMeasurements timer=new TimerForMeasurements(1000,monitorLinks,monitorProcessor,monitorMemory);
        timer.Measure();

        boolean time=true;
        int teller=0;

        while(time){
            System.out.println("Teller: "+teller);
            // This fires only once, at tick 5, roughly 10 s after the timer starts.
            if(teller==5){
                monitorLinks.setIsAppRunning(true);
                monitorMemory.setIsAppRunning(true);
                monitorProcessor.setIsAppRunning(true);
                System.out.println("Start nu de applicatie op!!!!");
            }
            // The loop still sleeps once more after this branch, so it runs 31 ticks (0 to 30),
            // about 62 s in total.
            if(teller>=30){
                time=false;
                monitorLinks.determineWorstCaseMetrics();
                monitorMemory.determineWorstCaseMetrics();
                monitorProcessor.determineWorstCaseMetrics();
                timer.stop();
            }
            Thread.sleep(2000);
            teller++;
        }

        System.out.println("Je komt volledig van onder.");
    }
}
