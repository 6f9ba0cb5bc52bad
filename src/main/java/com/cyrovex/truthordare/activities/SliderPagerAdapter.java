/*
 * Pager adapter that builds one slide per position by inflating item_slider and filling its text
 * from texts at that index. The page count comes from imageIds, whose values are not otherwise
 * read here, so texts needs at least as many entries as imageIds or instantiateItem throws
 * IndexOutOfBoundsException. Each page's key object is its own view, which isViewFromObject
 * compares by identity and destroyItem removes.
 */
package com.cyrovex.truthordare.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyrovex.truthordare.R;

import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> imageIds;
    private List<String> texts;


    public SliderPagerAdapter(Context context,List<Integer> imageIds,List<String> texts) {
        this.context = context;
        this.imageIds = imageIds;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return this.imageIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent, so the container's default layout params apply when addView
        // attaches it at index 0.
        View view = layoutInflater.inflate(R.layout.item_slider, null);


        TextView textView = view.findViewById(R.id.textView);
        textView.setText(texts.get(position));
        container.addView(view, 0);
        return view;
    }

}
