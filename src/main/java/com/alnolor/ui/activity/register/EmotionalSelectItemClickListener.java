/*
 * Marks the tapped row of the relationship status list as the only selected row, records that
 * row's id on the activity and then redraws the list.
 */
package com.alnolor.ui.activity.register;

import android.view.View;
import android.widget.AdapterView;

class EmotionalSelectItemClickListener implements AdapterView.OnItemClickListener
{
    final EmotionalSelectActivity activity;

    EmotionalSelectItemClickListener(EmotionalSelectActivity emotionalselectactivity)
    {
        activity = emotionalselectactivity;
    }

    @Override
	public void onItemClick(AdapterView<?> av, View view, int position, long id)
    {
        int index = 0;
        // Every row is visited so that earlier picks are cleared. Tapping position 2 in a four-row
        // list sets status 1 on row 2 and 0 on rows 0, 1 and 3.
        for (int size = activity.marriageList.size(); index < size; index++)
            if (position == index)
            {
                activity.marriageStatus = activity.marriageList.get(index).id;
                activity.marriageList.get(index).status = 1;
            } else
            {
                activity.marriageList.get(index).status = 0;
            }
        
        // Without this call the list keeps showing the old marks.
        activity.adapter.notifyDataSetChanged();
    }
}
