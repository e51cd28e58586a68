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
    boolean copyFailed;

    public CopyAssetsTask(Set_manage activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... avoid)
    {
        return copyInBackground(avoid);
    }

    @Override
    protected void onPostExecute(Void void1)
    {
        finishProgress(void1);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please Wait...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    // Creates the folders on external storage, then copies each asset file there under the same path.
    protected Void copyInBackground(Void... avoid)
    {
        activity.setupFolders();
        for(int i = 0; i < activity.folders.size(); i++)
        {
            String s1 = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/").append((String)activity.folders.get(i)).toString();
            File file = new File(s1);
            if(!file.exists())
            {
                Log.e("folder", s1);
                // mkdir creates one level only, so parent folders must come earlier in the list.
                file.mkdir();
            }
        }

        activity.setupFiles();
        for(int j = 0; j < activity.files.size(); j++)
        {
            String s = (String)activity.files.get(j);
            // Each asset is written under external storage at the same relative path, e.g. asset
            // "a/b.jpg" becomes "<storage>/a/b.jpg".
            String s2 = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/").append((String)activity.files.get(j)).toString();
            try (InputStream inputstream = activity.assetManager.open(s);
                OutputStream outputstream = new FileOutputStream(s2))
            {
                try
                {
                    copyStream(inputstream, outputstream);
                    inputstream.close();
                    outputstream.flush();
                    outputstream.close();
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    // A partly written file would pass the next start's check, so it goes.
                    new File(s2).delete();
                    copyFailed = true;
                }
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
                copyFailed = true;
            }
        }

        return null;
    }

    public void copyStream(InputStream inputstream, OutputStream outputstream)
        throws IOException
    {
        Log.e("Copy", "copy");
        // Copies in 1024-byte chunks until read returns no data; both streams are closed here, so
        // callers' later close calls repeat it.
        byte abyte0[] = new byte[1024];
        do
        {
            int i = inputstream.read(abyte0);
            if(i > 0)
            {
                outputstream.write(abyte0, 0, i);
            } else
            {
                inputstream.close();
                outputstream.close();
                return;
            }
        } while(true);
    }

    protected void finishProgress(Void void1)
    {
        super.onPostExecute(void1);
        // Dismissed on the main thread after copying, whether or not individual files failed;
        // a failed file is then reported.
        activity.progressDialog.dismiss();
        if(copyFailed)
        {
            Toast.makeText(activity.getApplicationContext(), "Can not copy the photos to External Storage.. \n Relaunch The App..", Toast.LENGTH_LONG).show();
        }
    }
}
