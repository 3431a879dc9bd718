/*
 * Displays one photo in a detail pager. newInstance stores the page position and photo URL in the
 * fragment arguments, and onCreate reads them back before the view is built. initViews then loads
 * the URL into the ImageView, using an error drawable as both placeholder and failure image, and
 * sends taps to BrokeDetailPhotoClickListener.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alnolor.R;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.fragment.BaseFragment;

public class BrokeDetailPhotoFragment extends BaseFragment{

    private ImageView photoView;
    private String photoUrl = "";
    int position;

    /**
     * Values go through arguments rather than fields because Android restores arguments when it
     * recreates the fragment.
     */
    public static BrokeDetailPhotoFragment newInstance(int position, String photoUrl) {
        BrokeDetailPhotoFragment f = new BrokeDetailPhotoFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("photoUrl", photoUrl);
        f.setArguments(args);
        return f;
    }
    
    
    @Override
    protected View createView() {
        return inflater.inflate(R.layout.fragment_broke_detail_photo, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position stays 0 and photoUrl stays empty.
        if(getArguments() != null){
            position = getArguments().getInt("position", 0);
            photoUrl = getArguments().getString("photoUrl");
        }
    }

    @Override
    protected void initViews() {
        photoView = (ImageView) findView(R.id.broke_news_detail_header_photos);
        // Passes the fragment rather than a context, so image loading is tied to this fragment.
        ImageLoaderManager.getInstance().displayFragmentImage(this, photoUrl, photoView, R.drawable.error_no_data, R.drawable.error_no_data);
        photoView.setOnClickListener(new BrokeDetailPhotoClickListener(this));
    }
}
