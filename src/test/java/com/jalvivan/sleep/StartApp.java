/*
 * Starts the app, waits for the main screen to show more than four lines of text, prints those
 * texts and draws the decor view into an ARGB bitmap saved as PNG. Native graphics mode lets the
 * drawing produce real pixels.
 */
package com.jalvivan.sleep;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jalvivan.sleep.ui.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The README's start command: starts the API replacement and the manifest's launcher, follows it to
 * the main screen, prints the texts that the screen shows and saves it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestSupport {
    @Test
    public void start() throws Exception {
        MainActivity main = startApp();
        final View root = main.getWindow().getDecorView();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // More than four lines is taken as the sign that the screen's data has loaded.
                return texts(root).split("\n").length > 4;
            }
        });
        System.out.println(texts(root));
        // Uses the laid-out size of the root view; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/start.png");
        // PNG is lossless, so the quality of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
