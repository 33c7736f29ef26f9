// Stand-in for the phone's camera app (there is no camera under Robolectric): answers a picture request with an image file.
package stubs.host.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Plays the camera app that {@code MediaStore.ACTION_IMAGE_CAPTURE} opens: writes a JPEG picture to the
 * request's {@code EXTRA_OUTPUT} and hands RESULT_OK back to the activity that asked.
 */
public final class Camera {
    private Camera() {
    }

    /** Answers the activity's latest started image-capture request; false if there is none. */
    public static boolean takePicture(Activity activity) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            return false;
        }
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(file(activity, output))) {
            ImageIO.write(picture(), "jpg", out);
        }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        return true;
    }

    /**
     * The file behind the app's output URI: a file:// URI, or a content URI of its FileProvider whose first
     * path segment names a root of res/xml/file_paths.xml.
     */
    static File file(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        List<String> segments = uri.getPathSegments();
        File root;
        switch (segments.get(0)) {
            case "external_files":
                root = context.getExternalFilesDir(null);
                break;
            case "cache":
                root = context.getCacheDir();
                break;
            case "files":
                root = context.getFilesDir();
                break;
            default:
                root = Environment.getExternalStorageDirectory();
        }
        return new File(root, String.join("/", segments.subList(1, segments.size())));
    }

    /** A 640x640 picture: a light face-coloured oval on a grey background. */
    static BufferedImage picture() {
        BufferedImage image = new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 640, 640);
        g.setColor(new Color(0xF2, 0xC9, 0xA0));
        g.fillOval(160, 100, 320, 420);
        g.dispose();
        return image;
    }
}
