package com.melletor.mobile.android.eurobet.games.manager;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.androidquery.AQuery;
import com.melletor.mobile.android.eurobet.games.R;

public class ImageManager {
	
	/**
	 * Default image to show in case of <code>null</code> or empty URL.
	 */
	private static final int DEFAULT_IMAGE_ID = R.drawable.eurobet_home_section_image_default;
	
	/**
	 * AndroidQuery instance used to load the images.
	 */
	private AQuery aq;
	
	public ImageManager(Context context) {
		aq = new AQuery(context);
	}
	
    /**
     * Images go to the file cache only, not to memory. Width 0 means no downsampling. A null or
     * empty URL, or a failed load, shows DEFAULT_IMAGE_ID.
     */
    public void displayImage(String imageUrl, ImageView imageView, ProgressBar progressBar) {
    	// Rebinds the shared AQuery to this view before loading.
    	aq = aq.recycle(imageView);
    	aq.id(imageView).progress(progressBar).image(imageUrl,
    												false,	// memory cache 
    												true,	// file cache 
    												0,
													DEFAULT_IMAGE_ID,	
													null,
													AQuery.FADE_IN_NETWORK,
													1.0f);
    }
    
    public void displayImage(String imageUrl, ImageView imageView) {
    	aq = aq.recycle(imageView);
    	aq.id(imageView).image(imageUrl,
    							false,	// memory cache 
    							true,	// file cache 
    							0,
    							DEFAULT_IMAGE_ID,	
    							null,
    							AQuery.FADE_IN_NETWORK,
    							1.0f);
    }
}
