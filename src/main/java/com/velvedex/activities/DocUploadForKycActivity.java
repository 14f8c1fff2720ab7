/*
 * Lets the user attach three images (the first and second aadhar pages and a pan card) by camera
 * or gallery, then sends them in one multipart request together with the stored username and
 * password. Each document button stores its slot key in control and opens the chooser in
 * selectImage. For the camera route, createImageFile first records the target in photoPath.
 * onActivityResult applies a 400 KB limit, then reads control to decide which path field and label
 * to fill. Submit requires all three paths before upload_documents runs, and a status of "1" moves
 * on to LoginActivity.
 */
package com.velvedex.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velvedex.ConstantClass;
import com.velvedex.R;
import com.velvedex.pojoclass.CustomProgressDialog;
import com.velvedex.pojoclass.OtpSentResponse;
import com.velvedex.pojoclass.PrefUtils;
import com.velvedex.services.ApiService;
import com.velvedex.services.ApplicationConstant;
import com.velvedex.services.LoginApiAervices;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DocUploadForKycActivity extends AppCompatActivity {

    private Button mBtn_first_aadhar, mBtn_second_aadhar, mBtn_pancard,mBtn_submit_doc;

    private TextView mText_aadhar_first,mText_aadhar_second,mText_pancard;

    private Uri photoURI;

    /**
     * Slot key ("first_aadhar", "second_aadhar" or "pan_card") set by the button that was last
     * pressed. onActivityResult reads it to route the picked image, so it must be set before the
     * chooser opens.
     */
    private String control ="";

    /**
     * Absolute file paths of the accepted images. An empty string means the slot is unfilled,
     * which the submit check relies on.
     */
    private String first_aadhar_url="",second_aadhar_url="",pancard_url="";

    private ProgressDialog  progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doc_upload);

        bindViews();

        mBtn_first_aadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                control="first_aadhar";
                uploadDoc(control,mText_aadhar_first);
            }
        });

        mBtn_second_aadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                control="second_aadhar";
                uploadDoc(control,mText_aadhar_second);
            }
        });

        mBtn_pancard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                control="pan_card";
                uploadDoc(control,mText_pancard);
            }
        });

        mBtn_submit_doc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order, so only the first missing document is reported. For
                // example, with the first page and pan card set but the second page empty, only
                // the second-page message appears.
                if(first_aadhar_url.isEmpty()){
                    ApplicationConstant.DisplayMessageDialog(DocUploadForKycActivity.this," Missing","First page of aadhar not selected");
                }else if(second_aadhar_url.isEmpty()){
                    ApplicationConstant.DisplayMessageDialog(DocUploadForKycActivity.this," Missing","Second page of aadhar not selected");
                }else if(pancard_url.isEmpty()){
                    ApplicationConstant.DisplayMessageDialog(DocUploadForKycActivity.this," Missing","pan card not selected");
                }else{
                    upload_documents();
                }
            }
        });

    }

    /**
     * Runs only after the submit check, so all three paths are non-empty. The progress dialog
     * shown here is dismissed in both callbacks below.
     */
    private void upload_documents() {

        progressDialog = CustomProgressDialog.getDialogue(this);

        progressDialog.show();

        // The credentials come from preferences and default to "" when absent. That empty string
        // is still sent as a form part.
        String username = PrefUtils.getFromPrefs(this, "username" ,"");

        String password = PrefUtils.getFromPrefs(this, "password" ,"");

        File first_aadhar_page = new File(first_aadhar_url);

        File second_aadhar_page = new File(second_aadhar_url);

        File pan_card = new File(pancard_url);

        // Every image is labelled image/png, whether it came from the gallery or from the camera
        // after JPEG re-encoding.
        RequestBody reqFile_first_aadhar = RequestBody.create(MediaType.parse("image/png"), first_aadhar_page);
        RequestBody reqFile_second_aadhar = RequestBody.create(MediaType.parse("image/png"), second_aadhar_page);
        RequestBody reqFile_pancard = RequestBody.create(MediaType.parse("image/png"), pan_card);

        //MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body_first_page_aadhar = MultipartBody.Part.createFormData("aadharfpage", first_aadhar_page.getName(), reqFile_first_aadhar);
        MultipartBody.Part body_second_page_aadhar = MultipartBody.Part.createFormData("aadharspage", second_aadhar_page.getName(), reqFile_second_aadhar);
        MultipartBody.Part body_pancard = MultipartBody.Part.createFormData("pancard", pan_card.getName(), reqFile_pancard);

        // Plain text fields sent as multipart parts, so the username and password travel in the
        // same request as the files.
        RequestBody usernameBody = RequestBody.create(MediaType.parse("multipart/form-data"), username);
        RequestBody passwordBody = RequestBody.create(MediaType.parse("multipart/form-data"), password);


        LoginApiAervices loginApiAervices = ApiService.getApiClient().create(LoginApiAervices.class);



        // The parts are passed in the order username, password, first page, second page, pan card.
        Call<OtpSentResponse> kycCall =loginApiAervices.KycRequest(usernameBody,passwordBody,body_first_page_aadhar,body_second_page_aadhar,body_pancard);

        kycCall.enqueue(new Callback<OtpSentResponse>() {

            @Override
            public void onResponse(Call<OtpSentResponse> call, Response<OtpSentResponse> response) {
                // The dialog is dismissed before any result handling, so it does not stay on
                // screen over the message dialogs that follow.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // A non-null body means the server's JSON was parsed. Otherwise the HTTP reason
                // phrase from response.message() is shown instead.
                if(response!=null && response.body()!=null) {
                    // Only the status code string "1" counts as success. The activity then
                    // finishes, so Back does not return to this screen.
                    if (response.body().getStatusCode().equals("1")) {
                        ConstantClass.displayToastMessage(DocUploadForKycActivity.this,response.body().getMessage());
                        startActivity(new Intent(DocUploadForKycActivity.this,LoginActivity.class));
                        DocUploadForKycActivity.this.finish();
                    }else {
                        ConstantClass.displayMessageDialog(DocUploadForKycActivity.this,"Response",
                                response.body().getMessage());
                    }
                }else {
                    ConstantClass.displayMessageDialog(DocUploadForKycActivity.this,"Response",
                            response.message());
                }

            }

            @Override
            public void onFailure(Call<OtpSentResponse> call, Throwable t) {
                // Covers network errors and conversion failures. String.valueOf turns a null
                // exception message into the text "null" rather than throwing.
                if(progressDialog!=null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                ConstantClass.displayMessageDialog(DocUploadForKycActivity.this,getString(R.string.server_problem),
                        String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Only forwards the slot key to the chooser. The label is updated later in onActivityResult
     * using the control field.
     */
    private void uploadDoc(String control,TextView textView) {
        selectImage(control);
    }

    private void bindViews() {

        mBtn_first_aadhar = (Button)findViewById(R.id.btn_first_aadhar);

        mText_aadhar_first = (TextView) findViewById(R.id.text_aadhar_first);

        mBtn_second_aadhar =(Button)findViewById(R.id.btn_second_aadhar);

        mText_aadhar_second =(TextView) findViewById(R.id.text_aadhar_second);

        mBtn_pancard = (Button) findViewById(R.id.btn_pancard);

        mText_pancard =(TextView) findViewById(R.id.text_pancard);

        mBtn_submit_doc = (Button)findViewById(R.id.btn_submit_doc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. A cancelled camera or gallery pick leaves any earlier path
        // and label untouched. Request code 1 is the camera and 2 is the gallery.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                try {
                    // Reads the camera output from photoPath, which createImageFile set before the
                    // capture intent was started.
                    File file = new File(photoPath);

                    // Sizes use integer division into kilobytes. For example, 409,600 bytes gives
                    // 400 and 410,623 bytes also gives 400, so both count as within the limit.
                    long start = file.length() / 1024;
                    if (start > 400) {
                        try {
                            // Files over 400 KB are decoded and re-encoded as JPEG at quality 25,
                            // overwriting the same file. Any failure is only logged, and the size
                            // is measured again below.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                            try (FileOutputStream out = new FileOutputStream(file)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 25, out);
                            }
                        } catch (Throwable e) {
                            Log.e("ERROR", "Error compressing file." + e.toString());
                            e.printStackTrace();
                        }
                    }
                    long end = file.length() / 1024;
                    Toast.makeText(this, "Image size is " + end + "kb", Toast.LENGTH_SHORT).show();
                    // The slot is filled only if the file is 400 KB or less after the optional
                    // compression. Otherwise the user sees the size dialog and the slot stays as
                    // it was.
                    if (end <= 400){

                        if(control.equals("first_aadhar")) {
                            mText_aadhar_first.setText("first_aadhar.png");
                            mText_aadhar_first.setTextColor(getResources().getColor(R.color.dark_green));
                            first_aadhar_url = photoPath;
                        }else if(control.equals("second_aadhar")){
                            mText_aadhar_second.setText("second_aadhar.png");
                            mText_aadhar_second.setTextColor(getResources().getColor(R.color.dark_green));
                            second_aadhar_url = photoPath;
                        }else if(control.equals("pan_card")){
                            pancard_url = photoPath;
                            mText_pancard.setTextColor(getResources().getColor(R.color.dark_green));
                            mText_pancard.setText("pan_card.png");
                        }

                    }else{
                        ApplicationConstant.DisplayMessageForDialog(DocUploadForKycActivity.this,
                                "Check image Size","Image size should be less than 400kb");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                try {
                    // Gallery picks are resolved to a file path through the MediaStore DATA
                    // column. No compression is attempted, so larger images are simply rejected.
                    Uri uri = data.getData();
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    cursor.moveToFirst();
                    String imagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
                    File file = new File(imagePath);
                    cursor.close();

                    // Uses the same kilobyte rounding as the camera branch, applied to the file as
                    // picked.
                    long end = file.length() / 1024;
                    Toast.makeText(this, "Image size is " + end + "kb", Toast.LENGTH_SHORT).show();

                    if (end <= 400) {

                        if(control.equals("first_aadhar")) {
                            mText_aadhar_first.setText("first_aadhar.png");
                            mText_aadhar_first.setTextColor(getResources().getColor(R.color.dark_green));
                            first_aadhar_url = imagePath;
                        }else if(control.equals("second_aadhar")){
                            mText_aadhar_second.setText("second_aadhar.png");
                            mText_aadhar_second.setTextColor(getResources().getColor(R.color.dark_green));
                            second_aadhar_url = imagePath;
                        }else if(control.equals("pan_card")){
                            pancard_url = imagePath;
                            mText_pancard.setTextColor(getResources().getColor(R.color.dark_green));
                            mText_pancard.setText("pan_card.png");
                        }

                    } else {
                        ApplicationConstant.DisplayMessageForDialog(DocUploadForKycActivity.this,
                                "Check image Size","Image size should be less than 400kb");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * The chooser compares the tapped option by its text, so the labels in options and in the
     * checks below must match exactly.
     */
    private void selectImage(final String control) {
        final CharSequence[] options = { "Take Photo", "Choose from Gallery","Cancel" };
        AlertDialog.Builder builder = new AlertDialog.Builder(DocUploadForKycActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera is launched only if some app can handle the capture intent and a
                    // target file could be created. Otherwise nothing happens.
                    if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                        File photoFile = null;
                        try {
                            // The file is named after the slot key inside a "PayIn Doc" folder, so
                            // each slot always writes to the same file.
                            photoFile = createImageFile(control,"PayIn Doc");
                        } catch (IOException ex) {
                            // Error occurred while creating the File

                        }


                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The file is shared through a FileProvider content URI so the camera
                            // app can write full-size output into it. The authority string must
                            // match the provider declared in the manifest.
                            photoURI = FileProvider.getUriForFile(DocUploadForKycActivity.this,
                                    "com.payin.android.fileprovider",
                                    photoFile);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            startActivityForResult(takePictureIntent,1);
                        }
                    }
                } else if (options[item].equals("Choose from Gallery")) {

                    // Request code 2 routes the result to the MediaStore lookup branch of
                    // onActivityResult.
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 2);

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Path of the file most recently created for a camera capture. It starts as " " and is read
     * only in the request-code-1 branch.
     */
    String photoPath = " ";

    /**
     * Builds <external storage>/PayInApp/<folderName>/<imageFileName>.png, creating the
     * directories if needed. It records the absolute path in photoPath before returning.
     */
    private File createImageFile(String imageFileName,String folderName) throws IOException {
        // Create an image file name

        File sddir = new File(Environment.getExternalStorageDirectory(), "PayInApp");

        if (!sddir.exists()) {
            sddir.mkdirs();
        }

        File folderDir = new File(sddir, folderName);

        if (!folderDir.exists()) {
            folderDir.mkdirs();
        }

        File image = new File(folderDir, imageFileName + ".png");

        if (!image.exists()) {
            photoPath = image.getAbsolutePath();
            return image;
        } else {
            // Both branches return a file at the same path and set photoPath the same way. The
            // camera then writes its output into that path.
            deleteCache(this,image);

             image = new File(folderDir, imageFileName + ".png");
             photoPath = image.getAbsolutePath();
            return image;
        }

    }

    /**
     * Calls delete on the app's cache directory, and any exception is printed rather than thrown.
     */
    public static void deleteCache(Context context,File imgFile) {
        try {
            File dir = context.getCacheDir();
            dir.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the longer side to maxSize and keeps the aspect ratio. For example, 4000x3000 with
     * maxSize 1000 gives a ratio of 1.333, so the result is 1000x750. A 3000x4000 image gives a
     * ratio of 0.75, so the result is 750x1000.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float bitmapRatio = (float)width / (float) height;
        // A square image has a ratio of exactly 1 and takes the else branch, so its height is set
        // to maxSize and its width follows from the ratio.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

}
