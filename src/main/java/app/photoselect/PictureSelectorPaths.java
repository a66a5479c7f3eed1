package app.photoselect;

import java.io.File;

/**
 * 图片选择文件夹路径
 */
public class PictureSelectorPaths {
    /**
     * 相册文件夹名，存放所有缓存文件
     */
    public static final String selectorFolderName = "PictureSelector" + File.separator;

    /**
     * 相册文件存放路径
     */
    public static final String selectorFolderPath = StorageUtils.getStoragePath() + File.separator + selectorFolderName;
}
