package com.selnelio.illegal;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers for text files: readFile and writeFile pass content through NetWorkHelper.log1
 * and NetWorkHelper.log, and writeFileWithOutCode writes it as is.
 */
public class FileHelper {

    public FileHelper() {
    }

    /**
     * Reads a file written by saveCfgFile, since both go through readFile and writeFile.
     */
    public static String readCfgFile(String fileName) {
        return readFile(fileName);
    }

    public static boolean saveCfgFile(String fileName, String fileData) {
        return writeFile(fileName, fileData);
    }

    public static String readFile(String fileName) {
        File file = new File(fileName);
        try {
            // A missing file is created empty, so a first read returns "" and not null. Null comes
            // only from an exception.
            if (!file.exists()) {
                file.createNewFile();
            }

            FileInputStream inStream = new FileInputStream(file);

            byte[] buffer = new byte[inStream.available()];
            inStream.read(buffer);
            inStream.close();
            String dataStr = new String(buffer);
            // Empty content skips log1, so a new file reads back as "".
            if (!TextUtils.isEmpty(dataStr)) {
                dataStr = NetWorkHelper.log1(dataStr);
            }
            return dataStr;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean writeFile(String fileName, String content) {
        try {
            String data = NetWorkHelper.log(content);
            FileOutputStream fStream = new FileOutputStream(fileName);
            fStream.write(data.getBytes("utf-8"));
            fStream.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean writeFileWithOutCode(Context context, String fileName, String content) {
        try {
            // Overwrites the file with four CRLF pairs, then the timestamp, then the content with
            // no separator. Content is not passed through log.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日\u00a0\u00a0\u00a0HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String timeStr = formatter.format(curDate);
            FileOutputStream fStream = new FileOutputStream(fileName, false);
            byte[] data = content.getBytes("utf-8");
            fStream.write("\r\n\r\n\r\n\r\n".getBytes());
            fStream.write(timeStr.getBytes());
            fStream.write(data);
            fStream.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
