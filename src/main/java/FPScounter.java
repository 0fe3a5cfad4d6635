/**
 * Measures the time of one full tick, from startCounter to stop, and shows it as a frame rate.
 */
public class FPScounter {

	private static long starttime = System.nanoTime();
	private static long ticktime = 0;

	public static void startCounter() {
		starttime = System.nanoTime();
	}

	public static void stop() {
		ticktime = System.nanoTime() - starttime;
	}

	public static String getFarmerate() {
		return "FPS: " + Math.round(1000000000.0 / ticktime);
	}
}
