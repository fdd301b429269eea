package com.fenberex.app.weme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.WemeServer;

/**
 * The start (README: mvn -q test -Dtest=Launch). Robolectric is the host: it creates the manifest's
 * App; this runner starts the server stand-in with every server.*Services class, launches the
 * launcher activity, follows each activity the app starts until the app waits for the user, prints
 * that screen's activity and visible texts and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Launch {
	/** App time with no new screen after which the app counts as waiting for the user. */
	private static final long QUIET_MS = 10000;

	@Test
	public void start() throws Exception {
		WemeServer server = server();
		try {
			Application app = RuntimeEnvironment.getApplication();
			Activity screen = follow(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
			show(screen, new File("target/screen.png"));
		} finally {
			server.stop();
		}
	}

	/** A started server stand-in with the services of every stubs/server/server/*Services class. */
	public static WemeServer server() throws Exception {
		WemeServer server = new WemeServer();
		File[] files = new File("stubs/server/server").listFiles();
		for (File file : files == null ? new File[0] : files) {
			String name = file.getName();
			if (name.endsWith("Services.java")) {
				Class.forName("server." + name.substring(0, name.length() - 5))
						.getMethod("register", WemeServer.class).invoke(null, server);
			}
		}
		server.start();
		return server;
	}

	/** Builds the activity the intent names, as the system does on startActivity. */
	public static Activity launch(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/**
	 * Lets app time pass (with the main looper's messages and the answers from the server) and
	 * builds each activity of this app that is started, until no new one comes for QUIET_MS of app
	 * time; returns the last one.
	 */
	public static Activity follow(Activity screen) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		long quiet = 0;
		while (quiet < QUIET_MS) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
			quiet += 100;
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null && next.getComponent() != null
					&& app.getPackageName().equals(next.getComponent().getPackageName())) {
				screen = launch(next);
				quiet = 0;
			}
		}
		return screen;
	}

	/** Prints the activity and its visible texts and draws its window into the file. */
	public static void show(Activity screen, File png) throws Exception {
		View decor = screen.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collectTexts(decor, texts);
		System.out.println("Screen: " + screen.getClass().getName());
		for (String text : texts) {
			System.out.println("  " + text);
		}
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The texts (or hints of empty fields) of the shown TextViews, in layout order. */
	public static void collectTexts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
			if (text != null && text.length() > 0) {
				texts.add(text.toString());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
