package be.garletra.idlab.dust.coordinator;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads a file fresh on every call, so changes made between calls are seen.
 */
public class FileReader {

	private static Logger logger = LoggerFactory.getLogger(FileReader.class);

	
    // The file path of the to be monitored file.
    private String filepath;

	/**
	 * Initialize FileReader with filepath
	 * @param filepath
	 */
    public FileReader(String filepath) {
        this.filepath = filepath;
    }

	/**
	 * Read a line using pattern
	 * @param pattern
	 * @return String  of pattern or empty string when pattern is not found
	 */
    public String readPattern(Pattern pattern) {
		// Returns the first match on the first matching line; a pattern spanning lines never
		// matches here.
		Matcher matcher;
        try (Scanner scanner = fromFile(filepath)) {
			while (scanner.hasNextLine()) {
				String line = scanner.nextLine();
				matcher = pattern.matcher(line);
				if (matcher.find()) {
					return matcher.group();
	            }
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		logger.warn("Pattern " + pattern.toString() + " not found!");
		return "";
	}

	/**
	 * Read multiline pattern from File
	 * @param pattern
	 * @return String of matched pattern or empty string when not found
	 */
	public String readMultilinePattern(Pattern pattern) {
		Matcher matcher;
		try (Scanner scanner = fromFile(filepath)) {
			// The \Z delimiter makes next() return the whole file as one token, so patterns may
			// span lines. An empty file throws NoSuchElementException, which is not caught.
			String content = scanner.useDelimiter("\\Z").next();
			matcher = pattern.matcher(content);
			if (matcher.find()) {
				return matcher.group();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Create Scanner from File
	 * @param filename
	 * @return Scanner
	 * @throws IOException
	 */
	private static Scanner fromFile(String filename) throws IOException{
        return new Scanner(new File(filename));
    }
}
