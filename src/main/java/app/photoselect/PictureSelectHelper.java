/*
 * Drives the system camera, gallery and crop screens and turns their results into an image file
 * path. openCamera and pickFromAlbum start a screen with a request code, and the activity hands
 * the returned result to handleActivityResult. That method either returns a path or, when cropping
 * is requested, starts the crop screen and returns the path when the crop result arrives. The
 * static cameraUri, tempFile and cropUri carry state between these calls, so one capture or crop
 * must finish before the next begins.
 */
package app.photoselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 图片选择辅助类
 */
public class PictureSelectHelper {

    /**
     * Written by createCameraUri and openCamera, and read again when the camera result arrives.
     */
    public static Uri cameraUri;
    /**
     * Written by buildCropIntent, and read by loadCroppedBitmap and by the crop-result branch.
     */
    public static Uri cropUri;
    /**
     * File the camera writes into; its absolute path is the result of an uncropped capture.
     */
    public static File tempFile;

    /**
     * 创建裁切任务
     *
     * @param uri     数据来源地址
     * @param outputX 输出宽
     * @param outputY 输出高
     * @param aspectX 宽比例
     * @param aspectY 高比例
     * @return 裁切任务意图
     */
    public static Intent buildCropIntent(Uri uri, int outputX, int outputY, int aspectX, int aspectY) {
        // A zero in either output size resets both, so (0, 300) becomes 480 x 480.
        if (outputX == 0 || outputY == 0) {
            outputX = 480;
            outputY = 480;
        }
        // Likewise, a zero in either aspect value becomes 1:1.
        if (aspectX == 0 || aspectY == 0) {
            aspectX = 1;
            aspectY = 1;
        }
        Intent cropIntent;
        cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");  //裁切图片MIME类,此外还有"video/*"和"audio/*"等
        cropIntent.putExtra("crop", "true");//可裁剪
        //华为设备上1:1比例改用9998:9999
        if (aspectX / aspectY == 1 && Build.MANUFACTURER.equals("HUAWEI")) {
            // Integer division makes the ratio test true for anything from 1:1 to just under 2:1;
            // for example, 3:2 gives 1, so on the matching manufacturer 3:2 is also replaced here.
            aspectX = 9998;
            aspectY = 9999;
        }
        cropIntent.putExtra("aspectX", aspectX);//x比例
        cropIntent.putExtra("aspectY", aspectY);//y比例
        cropIntent.putExtra("outputX", outputX);//输出宽
        cropIntent.putExtra("outputY", outputY);//输出高
        cropIntent.putExtra("scale", true); // 黑边
        cropIntent.putExtra("scaleUpIfNeeded", true); // 黑边
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The current time in milliseconds names the cropped output file.
        String cropName = String.valueOf(System.currentTimeMillis());
        //拼接Uri = file://路径 + "/" + 名称 + .jpg
        String cropPath = "file:///" + StorageUtils.getStoragePath() + File.separator + "PictureSelector" + "/" + cropName + ".jpg";
        cropUri = Uri.parse(cropPath);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);//输出路径

        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());//输出格式
        cropIntent.putExtra("noFaceDetection", true);//是否取消人脸识别
        // With return-data false, the cropped image is read from cropUri instead of from the
        // result Intent.
        cropIntent.putExtra("return-data", false);//不返回数据
        return cropIntent;
    }

    public static Bitmap loadCroppedBitmap(Context context) {
        Bitmap bitmap = null;
        // BitmapFactory returns null when the stream cannot be decoded, and a missing file also
        // leaves null, so callers get null on either failure.
        try {
            //获取图片
            bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(cropUri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 创建照相输出Uri
     *
     * @param activity
     */
    public static Uri createCameraUri(Activity activity) {
        // On any exception, such as failing to create the folder or look up the provider, a toast
        // is shown and the method returns whatever cameraUri already held, or null if it was never
        // set.
        try {
            StorageUtils.createDirectory(PictureSelectorPaths.selectorFolderPath);//创建图片选择文件夹
            String appToCameraPath = PictureSelectorPaths.selectorFolderPath + "PictureSelector" + "." + System.currentTimeMillis() + ".jpg";
            tempFile = new File(appToCameraPath);//创建File
            //Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", tempFile);//通过FileProvider创建一个content类型的Uri进行封装
            } else {
                cameraUri = Uri.fromFile(tempFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "无法保存到相册", Toast.LENGTH_LONG).show();
        }
        return cameraUri;
    }

    /**
     * 处理与相机和相册交互的回调
     *
     * @return 图片路径，没有结果时为null
     */
    public static String handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                              boolean isCropped, int cropX, int cropY, int cropAspectX, int cropAspectY) {
        // Stays null for a result other than RESULT_OK, for an unknown request code, and whenever
        // a crop is started instead.
        String imgPath = null;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:// 相片
                    Uri picture = data.getData();
                    if (!isCropped) {
                        imgPath = UriPathUtils.getPathFromUri(activity, picture);
                    } else {
                        // The crop result comes back later as CODE_PICTURE_RESULT, and that call
                        // returns the path.
                        activity.startActivityForResult(buildCropIntent(picture, cropX, cropY, cropAspectX, cropAspectY), CODE_PICTURE_RESULT);
                    }
                    break;
                case CODE_CAMERA_REQUEST:// 拍照
                    // This local copy holds the static field's value, which openCamera set before
                    // the capture.
                    Uri cameraUri = PictureSelectHelper.cameraUri;
                    if (!isCropped) {
                        // An uncropped capture returns the file path directly, not the URI given
                        // to the camera.
                        imgPath = tempFile.getAbsolutePath();
                    } else {
                        activity.startActivityForResult(buildCropIntent(cameraUri, cropX, cropY, cropAspectX, cropAspectY), CODE_PICTURE_RESULT);
                    }
                    //通知图库更新
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempFile));
                    // Asks the media scanner to index the raw photo, whether or not a crop
                    // follows.
                    activity.sendBroadcast(scanIntent);
                    break;
                case CODE_PICTURE_RESULT:// 图片裁切结果
                    Bitmap bm = loadCroppedBitmap(activity);
                    imgPath = new File(cropUri.getPath()).getAbsolutePath();
                    break;
            }
        }
        return imgPath;
    }

    /**
     * Each request code marks which screen a result came from, so the three must stay distinct.
     */
    public static final int CODE_GALLERY_REQUEST = 17;
    public static final int CODE_PICTURE_RESULT = 19;
    public static final int CODE_CAMERA_REQUEST = 18;

    /**
     * 从相册中选取照片
     */
    public static void pickFromAlbum(Activity activity) {
        //使用隐式Intent来获取照片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");//设置数据类型为图片
        // The picked image's URI comes back in data.getData() under CODE_GALLERY_REQUEST.
        activity.startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    /**
     * 打开系统相机拍照，结果回到onActivityResult -> CODE_CAMERA_REQUEST
     */
    public static void openCamera(Activity activity) {
        cameraUri = createCameraUri(activity);
        if (cameraUri != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT set, the camera writes the image to cameraUri and the result
            // Intent may carry no data, which is why handleActivityResult relies on the stored
            // fields.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            activity.startActivityForResult(intent, CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(activity, "无法保存到相册", Toast.LENGTH_LONG).show();
        }
    }
}
