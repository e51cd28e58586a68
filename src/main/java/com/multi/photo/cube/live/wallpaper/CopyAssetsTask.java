/*
 * Copies asset files to external storage on a background thread while Set_manage shows a progress
 * dialog the user cannot dismiss. onPreExecute creates the dialog on the main thread.
 * doInBackground delegates to copyInBackground, which fills and reads the activity's folder and
 * file lists. onPostExecute dismisses the dialog and reports any failure through the copyFailed
 * flag. setupFolders must run before folders is read, and setupFiles before files, which
 * copyInBackground ensures.
 */
package com.multi.photo.cube.live.wallpaper;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyAssetsTask extends AsyncTask<Void, Void, Void>
{
    final Set_manage activity;
    /**
     * Set by any failed file and never reset, so a single failure anywhere triggers the toast at
     * the end.
     */
    boolean copyFailed;

    public CopyAssetsTask(Set_manage activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return copyInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result)
    {
        finishProgress(result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.setIndeterminate(false);
        // Because the dialog is not cancelable, the user cannot close it before the copy finishes.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    // Creates the folders on external storage, then copies each asset file there under the same path.
    protected Void copyInBackground(Void... params)
    {
        activity.setupFolders();
        for(int i = 0; i < activity.folders.size(); i++)
        {
            // Each folder name is taken relative to the external storage root, so a folder "a"
            // becomes root + "/a".
            String folderPath = Environment.getExternalStorageDirectory() + "/" + activity.folders.get(i);
            File file = new File(folderPath);
            // mkdir creates only the last path element, so the folders list must name parents
            // before their children.
            if(!file.exists())
            {
                Log.e("folder", folderPath);
                file.mkdir();
            }
        }

        activity.setupFiles();
        for(int j = 0; j < activity.files.size(); j++)
        {
            String assetPath = (String)activity.files.get(j);
            String filePath = Environment.getExternalStorageDirectory() + "/" + assetPath;
            // If the asset or the output file cannot be opened, the outer catch records the
            // failure without deleting anything. Try-with-resources also closes both streams.
            try (InputStream inputStream = activity.assetManager.open(assetPath);
                OutputStream outputStream = new FileOutputStream(filePath))
            {
                try
                {
                    copyStream(inputStream, outputStream);
                    inputStream.close();
                    outputStream.flush();
                    outputStream.close();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    // A partly written file would pass the next start's check, so it goes.
                    new File(filePath).delete();
                    copyFailed = true;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                copyFailed = true;
            }
        }

        return null;
    }

    public void copyStream(InputStream inputStream, OutputStream outputStream)
        throws IOException
    {
        Log.e("Copy", "copy");
        byte buffer[] = new byte[1024];
        // Each pass reads up to 1024 bytes. A count of zero or less ends the copy and closes both
        // streams.
        do
        {
            int count = inputStream.read(buffer);
            if(count > 0)
            {
                outputStream.write(buffer, 0, count);
            } else
            {
                inputStream.close();
                outputStream.close();
                return;
            }
        } while(true);
    }

    protected void finishProgress(Void result)
    {
        super.onPostExecute(result);
        // Dismissed on the main thread after copying, whether or not individual files failed;
        // a failed file is then reported.
        activity.progressDialog.dismiss();
        if(copyFailed)
        {
            Toast.makeText(activity.getApplicationContext(), "Can not copy the photos to External Storage.. \n Relaunch The App..", Toast.LENGTH_LONG).show();
        }
    }
}
