package com.melletor.mobile.android.eurobet.games.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.melletor.mobile.android.eurobet.games.R;

/**
 * <h1>Description</h1> This class is useful for managing <b>fonts</b>
 * defined inside the app. It will retrive the font file name using the
 * command <b>obtainStyledAttributes</b>.
 * 
 * To use the font reference in xml layout use <code>
 * <TextView
       android:id="@+id/textTitle"
       android:layout_width="fill_parent"
       android:layout_height="wrap_content"
       android:text="@string/title"
       android:textSize="16sp"
       android:textStyle="bold"
       custom:fontName="Vera" />
   <code>
   
   its name to define which font to load. The file.ttf must be located in
   assets/fonts/theName.ttf file where theName is the attribute value.
   The relation between the attribute CustomTextView_fontName on the activity to load
   the corresponding TTF on assets is defined in attrs.xml file inside values dir.
 * 
 * @category utils
 */
public class FontTextView extends TextView {

    private String fontName;
    
    /**
     * No attributes are read here, so this constructor always keeps the default typeface.
     */
    public FontTextView(Context context) {
        super(context);
    }
    
    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView, defStyle, 0);
        // A null fontName, when the attribute is not set, leaves the default typeface.
        fontName = a.getString(R.styleable.CustomTextView_fontName);
        Log.d(getClass().getName(), "FontName: "+fontName);
        a.recycle();
        if(fontName != null) {
            init();
        }
    }

    private void init() {
        try {
            // Font "Vera" loads from assets/fonts/Vera.ttf. The name is used as given, so it must
            // match the file name exactly.
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName + ".ttf");
            setTypeface(font);
        } catch (RuntimeException e) {
            // font does not exist in assets
            Log.w(getClass().getName(), "Font not found!!");
        }
    }

}
