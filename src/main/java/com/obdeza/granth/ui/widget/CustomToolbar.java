/*
 * A Toolbar that fills itself from the custom_toolbar layout and keeps the menu icon and title
 * views from it. It also holds the primary and white colours read from resources. Both
 * constructors run init, so creation from XML and from code ends in the same state.
 */
package com.obdeza.granth.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obdeza.granth.R;

public class CustomToolbar extends Toolbar {
    private int mBackgroundColor;
    private int mTextColor;
    private ImageView mImgMenuIcon;
    private TextView mTxtTitle;
    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomToolbar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){

        mBackgroundColor = context.getResources().getColor(R.color.colorPrimary);
        mTextColor= context.getResources().getColor(R.color.white);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout becomes children of this toolbar and inflate returns
        // this toolbar, so the lookups below search those children.
        View view = inflater.inflate(R.layout.custom_toolbar, this, true);

        mImgMenuIcon = view.findViewById(R.id.img_hamburg);
        mTxtTitle = view.findViewById(R.id.txt_title);

    }
    private void defaultSetting(){

    }

    private class OneClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }
    private class TwoClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }
}
