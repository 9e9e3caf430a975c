/*
 * Entry point that builds a DUSTAgent from config.toml and starts its testbench; any checked
 * failure propagates out of main.
 */
import DUST.DUSTAgent;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import org.json.simple.parser.ParseException;

public class Main {
    public static void main(String args[]) throws IOException, ParseException, JAXBException, InterruptedException {
		DUSTAgent dustAgent = DUSTAgent.createADUSTAgent("config.toml");
		dustAgent.startTestbench();
	}

}
