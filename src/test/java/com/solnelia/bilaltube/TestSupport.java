/*
 * The WebService rule launches the service as a python3 process, returns only once localhost port
 * 8089 accepts a connection, and on after kills it and waits for the exit.
 */
package com.solnelia.bilaltube;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Starts the web service's stand-in, and waits for what the app does on its own threads, running
 * the main looper meanwhile.
 */
class TestSupport {

	/** Runs stubs/webservice.py around a test class, as a @ClassRule; a test may stop and start it again. */
	static class WebService extends ExternalResource {
		Process webService;

		@Override
		public void before() throws Exception {
			webService = new ProcessBuilder("python3", "stubs/webservice.py")
					.redirectOutput(ProcessBuilder.Redirect.DISCARD)
					.redirectError(ProcessBuilder.Redirect.DISCARD)
					.start();
			// Up to 101 connect attempts 50 ms apart, about five seconds, after which the last
			// failure is rethrown.
			for (int tries = 0; ; tries++) {
				try (Socket socket = new Socket("localhost", 8089)) {
					return;
				} catch (IOException notYet) {
					if (tries == 100) throw notYet;
					Thread.sleep(50);
				}
			}
		}

		@Override
		public void after() {
			webService.destroy();
			// Waiting for the exit frees port 8089 so a restart can bind it.
			webService.onExit().join();
		}
	}

	static void await(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) fail("timed out");
			Thread.sleep(20);
		}
	}

	static Intent awaitStarted(Activity activity, long millis) throws InterruptedException {
		Intent[] next = new Intent[1];
		// The array lets the lambda keep the intent it pops, since reading the next started
		// activity removes it.
		await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, millis);
		return next[0];
	}
}
