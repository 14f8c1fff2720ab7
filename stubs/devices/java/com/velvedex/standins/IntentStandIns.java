/*
 * Stand-ins for the other apps of a device that the app starts by Intent: the camera, the
 * gallery and the fingerprint RD service (action in.gov.uidai.rdservice.fp.CAPTURE). Written for
 * this project, not taken from any of those apps. Each builds its result from what was asked,
 * with generated content: a solid-colour image, random bytes for the biometric blocks. The start
 * and the tests (com.velvedex.start.Driver) call install() on launch and answer() for every
 * Intent the app starts for another app.
 */
package com.velvedex.standins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowResolveInfo;

public final class IntentStandIns {
    public static final String RD_CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    /** The RD service packages the app looks up by name before it asks for a capture. */
    static final String[] RD_PACKAGES = {"com.mantra.rdservice", "com.scl.rdservice"};
    private static final Random RANDOM = new Random();
    private static final MediaStandIn MEDIA = new MediaStandIn();

    private IntentStandIns() {
    }

    /** Makes the stand-ins part of the device: RD service apps installed, a camera, a media store. */
    public static void install(Context context) {
        for (String name : RD_PACKAGES) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                ShadowResolveInfo.newResolveInfo("Camera", "com.velvedex.standins.camera", "Camera"));
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MEDIA);
    }

    /** The result the other app gives for this request, or null when no stand-in knows it. */
    public static ActivityResult answer(Context context, Intent request) {
        String action = String.valueOf(request.getAction());
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)) {
                return camera(context, request);
            }
            boolean image = String.valueOf(request.getType()).startsWith("image/")
                    || String.valueOf(request.getData()).startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());
            if ((Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) && image) {
                return gallery(context);
            }
            if (RD_CAPTURE.equals(action)) {
                return new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("PID_DATA",
                        pidData(request.getStringExtra("PID_OPTIONS"))));
            }
        } catch (IOException e) {
            return new ActivityResult(Activity.RESULT_CANCELED, null);
        }
        return null;
    }

    /** Camera: the photo goes to EXTRA_OUTPUT when given; "data" holds a thumbnail. */
    private static ActivityResult camera(Context context, Intent request) throws IOException {
        Bitmap photo = image(Color.rgb(70, 130, 180));
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            OutputStream out = context.getContentResolver().openOutputStream(output);
            photo.compress(Bitmap.CompressFormat.JPEG, 80, out);
            try {
                out.close();
            } catch (RuntimeException e) {
                // JDK 17 without --add-opens java.base/java.io: Robolectric's bookkeeping of the
                // descriptor fails on close, after the photo is written.
            }
        }
        Intent data = new Intent().putExtra("data", Bitmap.createScaledBitmap(photo, 80, 60, false));
        return new ActivityResult(Activity.RESULT_OK, data);
    }

    /** Gallery: a new picture in the app's cache dir, handed back as a media store Uri. */
    private static ActivityResult gallery(Context context) throws IOException {
        File file = new File(context.getCacheDir(), "gallery_" + (MEDIA.images.size() + 1) + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            image(Color.rgb(60, 160, 90)).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        MEDIA.images.add(file);
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MEDIA.images.size());
        return new ActivityResult(Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static Bitmap image(int colour) {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /**
     * RD service: a PidData block answering the PidOptions sent (fingers asked for, XML or
     * protobuf data). Without options it answers an error, as there is nothing to capture for.
     */
    static String pidData(String options) {
        if (options == null || !options.contains("<Opts")) {
            return "<?xml version=\"1.0\"?><PidData><Resp errCode=\"1\" errInfo=\"No PID_OPTIONS given\"/></PidData>";
        }
        int fingers = Integer.parseInt(attr(options, "fCount", "1"));
        StringBuilder points = new StringBuilder();
        StringBuilder scores = new StringBuilder();
        for (int i = 0; i < fingers; i++) {
            points.append(i > 0 ? "," : "").append(25 + RANDOM.nextInt(20));
            scores.append(i > 0 ? "," : "").append(70 + RANDOM.nextInt(25));
        }
        return "<?xml version=\"1.0\"?><PidData>"
                + "<Resp errCode=\"0\" errInfo=\"Success\" fCount=\"" + fingers + "\" fType=\"" + attr(options, "fType", "0")
                + "\" nmPoints=\"" + points + "\" qScore=\"" + scores + "\"/>"
                + "<DeviceInfo dpId=\"STANDIN\" rdsId=\"STANDIN.RD\" rdsVer=\"1.0\" dc=\"" + UUID.randomUUID()
                + "\" mi=\"STANDIN\" mc=\"" + base64(96) + "\"/>"
                + "<Skey ci=\"20301231\">" + base64(256) + "</Skey>"
                + "<Hmac>" + base64(48) + "</Hmac>"
                + "<Data type=\"" + ("1".equals(attr(options, "format", "0")) ? "P" : "X") + "\">"
                + base64(300 + 400 * fingers) + "</Data>"
                + "</PidData>";
    }

    private static String attr(String xml, String name, String otherwise) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*[\"']([^\"']*)[\"']").matcher(xml);
        return m.find() && !m.group(1).trim().isEmpty() ? m.group(1).trim() : otherwise;
    }

    private static String base64(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    /** The device's media store as far as the gallery fills it: one row per picture handed out. */
    static class MediaStandIn extends ContentProvider {
        final List<File> images = new ArrayList<>();

        private File file(Uri uri) {
            String id = uri.getLastPathSegment();
            int i = id != null && id.matches("\\d+") ? Integer.parseInt(id) - 1 : -1;
            return i >= 0 && i < images.size() ? images.get(i) : null;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = file(uri);
            if (file == null) {
                return null;
            }
            String[] columns = projection != null ? projection : new String[] {MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                String c = columns[i];
                row[i] = c.equals(MediaStore.Images.Media._ID) ? uri.getLastPathSegment()
                        : c.equals(MediaStore.Images.Media.DATA) ? file.getPath()
                        : c.equals(MediaStore.Images.Media.DISPLAY_NAME) ? file.getName()
                        : c.equals(MediaStore.Images.Media.SIZE) ? file.length()
                        : c.equals(MediaStore.Images.Media.MIME_TYPE) ? "image/jpeg" : null;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = file(uri);
            if (file == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return file(uri) == null ? null : "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
