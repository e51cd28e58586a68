/*
 * Lets the user replace the six cube face images. Each face button records which face was chosen
 * and opens an image picker that asks for a 200 by 200 square crop. The returned bitmap is written
 * as cube1.jpg to cube6.jpg in CubeLwp/Image on external storage and shown in the matching
 * preview. On start, the six previews are decoded from those same files. A native ad in the layout
 * is paused, resumed and destroyed along with the activity.
 */
package com.multi.photo.cube.live.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Set_photo extends Activity implements View.OnClickListener{
private ImageView btnChange1,btnChange2,btnChange3,btnChange4,btnChange5,btnChange6;
private ImageView backImage1,backImage2,backImage3,backImage4,backImage5,backImage6;
/**
 * Holds the face number, 1 to 6, set by onClick before the picker opens; onActivityResult uses it
 * to choose the file and preview, and its start value 0 matches no case.
 */
private int selectedIndex;
private File imageDir;
private SharedPreferences prefs;
private String imagesPath;
private OutputStream outputStream;
private NativeExpressAdView adView ;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.set_photo);
	
	
	// Both branches build and load the same native ad at full width and 150 dp height; when
	// offline, the container's height is set to 0 so it takes no space.
	if(AppConfig.isNetworkAvailable(getApplicationContext())){
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
		 adView = new NativeExpressAdView(this);
		 adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 150));
		 adView.setAdUnitId(getResources().getString(R.string.natine_m));
		 AdRequest.Builder adBuilder = new AdRequest.Builder();
		 // Marks the emulator as a test device, and each request is tagged for child-directed
		 // treatment.
		 adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		 layout.addView(adView);
		 adView.loadAd(adBuilder.tagForChildDirectedTreatment(true).build());
		
	}else{
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
		 adView = new NativeExpressAdView(this);
		 adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 150));
		 adView.setAdUnitId(getResources().getString(R.string.natine_m));
		 AdRequest.Builder adBuilder = new AdRequest.Builder();
		 adBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		 layout.addView(adView);
		 adView.loadAd(adBuilder.tagForChildDirectedTreatment(true).build());
		 layout.getLayoutParams().height = 0;
		
	}
	
	
	
	 prefs = getSharedPreferences("SharePrefCube",MODE_PRIVATE);
	backImage1= (ImageView) findViewById(R.id.img_back1);
	backImage2= (ImageView) findViewById(R.id.img_back2);
	backImage3= (ImageView) findViewById(R.id.img_back3);
	backImage4= (ImageView) findViewById(R.id.img_back4);
	backImage5= (ImageView) findViewById(R.id.img_back5);
	backImage6= (ImageView) findViewById(R.id.img_back6);
	
	btnChange1= (ImageView) findViewById(R.id.btn_change1);
	btnChange1.setOnClickListener(this);
	btnChange2= (ImageView) findViewById(R.id.btn_change2);
	btnChange2.setOnClickListener(this);
	btnChange3= (ImageView) findViewById(R.id.btn_change3);
	btnChange3.setOnClickListener(this);
	btnChange4= (ImageView) findViewById(R.id.btn_change4);
	btnChange4.setOnClickListener(this);
	btnChange5= (ImageView) findViewById(R.id.btn_change5);
	btnChange5.setOnClickListener(this);
	btnChange6= (ImageView) findViewById(R.id.btn_change6);
	btnChange6.setOnClickListener(this);
	btnChange1.setOnClickListener(this);
	// Nothing here creates this folder; if it is missing, FileOutputStream fails in saveBitmap and
	// onActivityResult shows the save error toast.
	imageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/CubeLwp/Image/");
	imagesPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/CubeLwp/Image/";
	String image1=imagesPath+"cube1.jpg";
	String image2=imagesPath+"cube2.jpg";
	String image3=imagesPath+"cube3.jpg";
	String image4=imagesPath+"cube4.jpg";
	String image5=imagesPath+"cube5.jpg";
	String image6=imagesPath+"cube6.jpg";
	
    // decodeFile returns null for a missing or unreadable file, and setImageBitmap(null) leaves
    // that preview empty.
    Bitmap myBitmap1 = BitmapFactory.decodeFile(image1);
    Bitmap myBitmap2 = BitmapFactory.decodeFile(image2);
    Bitmap myBitmap3 = BitmapFactory.decodeFile(image3);
    Bitmap myBitmap4 = BitmapFactory.decodeFile(image4);
    Bitmap myBitmap5 = BitmapFactory.decodeFile(image5);
    Bitmap myBitmap6 = BitmapFactory.decodeFile(image6);
    
    backImage1.setImageBitmap(myBitmap1);
	backImage2.setImageBitmap(myBitmap2);
	backImage3.setImageBitmap(myBitmap3);
	backImage4.setImageBitmap(myBitmap4);
	backImage5.setImageBitmap(myBitmap5);
	backImage6.setImageBitmap(myBitmap6);
	
}

/**
 * Writes the bitmap as JPEG at quality 100 into imageDir, overwriting any file of that name. A
 * false result from compress becomes an IOException, and the stream field is closed in the finally
 * block.
 */
public void saveBitmap(Bitmap bitmap, String name) throws IOException
{
	try {
        File file = new File(imageDir,name);
        outputStream = new FileOutputStream(file);
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
            throw new IOException("Can not write " + name);
        }
        outputStream.flush();
    } finally {
        if (outputStream != null) {
            outputStream.close();
        }
    }
}


/**
 * Below KitKat a generic get-content chooser is used; otherwise the intent picks from the media
 * store's external images.
 */
private void pickImage() 
{
	Intent photoPickerIntent;
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
         photoPickerIntent = new Intent();
         photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
    }else {
            photoPickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }
	photoPickerIntent.setType("image/*");
	// These extras ask a cropping picker for a 1:1 region, scaled to 200 by 200 and returned
	// inline as the "data" extra that onActivityResult reads.
	photoPickerIntent.putExtra("crop", "true");
	photoPickerIntent.putExtra("outputX", 200);
	photoPickerIntent.putExtra("outputY", 200);
	photoPickerIntent.putExtra("aspectX", 1);
	photoPickerIntent.putExtra("aspectY", 1);
	photoPickerIntent.putExtra("scale", true);
	photoPickerIntent.putExtra("return-data", true);
	// Request code 3 is the only one onActivityResult acts on.
	startActivityForResult(Intent.createChooser(photoPickerIntent, "Complete action using"), 3);
}

@Override
protected void onActivityResult(int requestCode, int resultCode,
		Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	try{
		// resultCode is not examined; only the request code and non-null data gate the save.
		if((requestCode == 3) && (data!=null) )
		 {
			 Bundle extras = data.getExtras();
		       if (extras != null) {
		         // If the extras carry no "data" bitmap, photo is null, bitmap.compress throws,
		         // and the generic catch shows the crop app toast.
		         Bitmap photo = extras.getParcelable("data");
		         switch (selectedIndex) 
		    	  {
					case 1:
					
						saveBitmap(photo, "cube1.jpg");
						backImage1.setImageBitmap(photo);
					break;
					case 2:
						saveBitmap(photo, "cube2.jpg");
						backImage2.setImageBitmap(photo);
					break;
					case 3:
						saveBitmap(photo, "cube3.jpg");
						backImage3.setImageBitmap(photo);
					break;
					case 4:
						saveBitmap(photo, "cube4.jpg");
						backImage4.setImageBitmap(photo);
					break;
					case 5:
						saveBitmap(photo, "cube5.jpg");
						backImage5.setImageBitmap(photo);
					break;
					case 6:
						saveBitmap(photo, "cube6.jpg");
						backImage6.setImageBitmap(photo);
					break;
				  }
		       } 
		
		// The flag is set for any request-3 result with data, including one without extras, but it
		// is not set when saving throws.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("changeinsidephoto", "true");
		editor.commit();
		}
	} catch (IOException e) {
        Toast.makeText(this,"Can not save image", Toast.LENGTH_SHORT).show() ;
	} catch (Exception e) {
        Toast.makeText(this,"Can not find image crop app", Toast.LENGTH_SHORT).show() ;
    }
}

@Override
public void onClick(View v) {
	// Records the chosen face; the picker still opens for any other clicked id, leaving
	// selectedIndex unchanged.
	switch (v.getId()) {
	case R.id.btn_change1:
		selectedIndex=1;
		break;
	case R.id.btn_change2:
		selectedIndex=2;
		break;
	case R.id.btn_change3:
		selectedIndex=3;
		break;
	case R.id.btn_change4:
		selectedIndex=4;
		break;
	case R.id.btn_change5:
		selectedIndex=5;
		break;
	case R.id.btn_change6:
		selectedIndex=6;
		break;
	}
	pickImage();
}
@Override
public void onDestroy() {
	adView.destroy();

	super.onDestroy();
}

/** Called when leaving the activity */
@Override
public void onPause() {
	adView.pause();
	super.onPause();
}

/** Called when returning to the activity */
@Override
public void onResume() {
	super.onResume();
	adView.resume();
}
}
