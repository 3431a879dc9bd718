/*
 * Shows a bottom-anchored, screen-wide dialog where the user types a tag or taps one of a shuffled
 * set of recommended tags, and reports each chosen tag to the hosting activity through
 * AddTagListener. newInstance drops the already-present tags from the recommendations and passes
 * the rest in the arguments, which onCreate reads back into recommendTags. onCreateView builds the
 * views once and shows the first page, and the change button then pages through recommendTags six
 * at a time via changeTag. Tapping a recommended tag removes it and redraws the first six through
 * refeshTag.
 */
package com.alnolor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.views.MyEditText;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.StringWidthUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.listener.ViewClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BrokeNewsAddTagDialog extends DialogFragment
{
	MyEditText inputTag;
	private Button btnOk;
	private ImageView btnClose;
	private View rootView;
	private LinearLayout tagLayout;
	/**
	 * Working list of candidate tags; onCreate replaces it with the list stored under "ext", and
	 * each tapped tag is removed from it.
	 */
	ArrayList<String> recommendTags = new ArrayList<>();
	private ArrayList<String> existTags = new ArrayList<>();
	private final int SHOW_SIZE = 6;//现实多少个标签
	/**
	 * Index of the page changeTag will draw next; it advances after each drawn page and wraps to 0
	 * past the last one.
	 */
	private int tagPage = 0;
	private TextView add_tag_btn_change;
	Context mContext;
	/**
	 * Set only when the attached activity implements AddTagListener; it receives both typed and
	 * tapped tags.
	 */
	AddTagListener addTagListener;

	public interface AddTagListener
	{
		void addtag(String addTag);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		this.mContext = activity;
		try
		{
			if (activity instanceof AddTagListener)
			{
				addTagListener = (AddTagListener) activity;
			}
		}
		catch (ClassCastException e)
		{
			throw new RuntimeException(activity.toString() + " must implement AddTagListener");
		}
	}

	public static BrokeNewsAddTagDialog newInstance(ArrayList<String> recommendTags, ArrayList<String> existTags)
	{
		// removeAll edits the caller's list in place, so tags already present are not offered:
		// recommending [a, b, c] with existing [b] stores [a, c].
		if (existTags != null)
		{
			recommendTags.removeAll(existTags);
		}
		Bundle args = new Bundle();
		args.putStringArrayList("ext", recommendTags);
		BrokeNewsAddTagDialog fragment = new BrokeNewsAddTagDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (getArguments() != null)
		{
			recommendTags.clear();
			// The list from newInstance becomes the working list; the clear beforehand only
			// empties the default list.
			recommendTags = getArguments().getStringArrayList("ext");
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Full screen width, wrapped height, bottom gravity and a transparent background make the
		// dialog a bottom sheet that slides in with the AnimBottom style.
		lp.width = StringUtils.getScreenWidth(getActivity());
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
		dialogWindow.setWindowAnimations(R.style.AnimBottom);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The view tree is built once and kept in rootView, so a recreated view reuses the same
		// widgets, listeners and page state instead of reshuffling.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.dialog_add_tag, container, false);
			btnOk = (Button) rootView.findViewById(R.id.add_tag_ok_btn);
			btnClose = (ImageView) rootView.findViewById(R.id.add_tag_btn_close);
			inputTag = (MyEditText) rootView.findViewById(R.id.add_tag_input_tag);
			tagLayout = (LinearLayout) rootView.findViewById(R.id.add_tag_recommend);
			add_tag_btn_change = (TextView) rootView.findViewById(R.id.add_tag_btn_change);
			inputTag.addTextChangedListener(textWatcher);
			btnClose.setOnClickListener(listener);
			add_tag_btn_change.setOnClickListener(listener);
			btnOk.setOnClickListener(listener);
			// More than six tags means more than one page, so the change button takes the place of
			// the close button; with six or fewer only close is shown.
			if (recommendTags.size() > SHOW_SIZE)
			{
				btnClose.setVisibility(View.GONE);
				add_tag_btn_change.setVisibility(View.VISIBLE);
			}
			else
			{
				btnClose.setVisibility(View.VISIBLE);
				add_tag_btn_change.setVisibility(View.GONE);
			}

			if (recommendTags.size() > 0)
			{
				// Shuffling before the first changeTag call gives a random order; with tagPage
				// still 0 the first page shows items 0 to 5.
				Collections.shuffle(recommendTags);
				changeTag();
			}
			else
			{
				tagLayout.setVisibility(View.GONE);
			}
		}

		//缓存的rootVIew需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
		{
			parent.removeView(rootView);
		}
		return rootView;
	}

	private final TextWatcher textWatcher = new TextWatcher()
	{

		// Holds the full text from onTextChanged so afterTextChanged can compare it with the cut
		// version.
		private String temp;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			temp = s.toString();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			if (!TextUtils.isEmpty(temp))
			{
				String cutStr = StringWidthUtils.cutByWidth(temp, 20);
				// The text is rewritten only when cutting to width 20 changed it, and the caret is
				// moved to the end; setText runs this watcher again, and the equals check keeps
				// text that already fits from being rewritten.
				if (!TextUtils.isEmpty(cutStr) && !cutStr.equals(temp))
				{
					inputTag.setText(cutStr);
					inputTag.setSelection(cutStr.length());
				}
			}
		}
	};

	/**
	 * Redraws after a tap, always from the start of recommendTags rather than the current page:
	 * with 8 tags left after a removal, items 0 to 5 are shown. tagPage is left as it was, so the
	 * next change press continues from the stored page.
	 */
	final void refeshTag()
	{
		tagLayout.removeAllViews();
		int size = recommendTags.size() > SHOW_SIZE ? SHOW_SIZE : recommendTags.size();
		if (size < 0)
		{
			return;
		}
		View[] views = new View[size];
		for (int i = 0; i < size; i++)
		{
			View view = View.inflate(mContext, R.layout.item_tag_add_layer, null);
			TextView tagName = (TextView) view.findViewById(R.id.item_tag_name);
			ImageView tagAdd = (ImageView) view.findViewById(R.id.item_tag_add);
			tagName.setText(recommendTags.get(i));
			tagAdd.setTag(recommendTags.get(i));
			tagName.setTag(recommendTags.get(i));
			views[i] = view;
			tagAdd.setOnClickListener(listener);
			tagName.setOnClickListener(listener);
		}
		// When no tags remain the array is empty and the recommendation area is hidden instead of
		// laid out.
		if (views.length > 0 && views[0] != null && views[0] instanceof View)
			StringUtils.addViewsToLayout(tagLayout, views, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.x100), true);
		else
			tagLayout.setVisibility(View.GONE);
	}

	final void changeTag()
	{
		if (recommendTags.size() > 0)
		{
			// Ceiling of size over six: 14 tags give (13 / 6) + 1 = 3 pages, and 12 tags give 2.
			int totalPage = ((recommendTags.size() - 1) / SHOW_SIZE) + 1;
			if (tagPage >= totalPage)
			{
				tagPage = 0;
			}
			// For page 2 of 14 tags, fromIndex is 12 and toIndex 18 is clamped to 14, giving the
			// last two tags.
			int fromIndex = tagPage * SHOW_SIZE;
			int toIndex = fromIndex + SHOW_SIZE;
			if (toIndex > recommendTags.size())
			{
				toIndex = recommendTags.size();
			}
			List<String> pageTags = recommendTags.subList(fromIndex, toIndex);

			tagLayout.removeAllViews();
			View[] views = new View[pageTags.size()];
			for (int i = 0; i < pageTags.size(); i++)
			{
				View view = View.inflate(mContext, R.layout.item_tag_add_layer, null);
				TextView tagName = (TextView) view.findViewById(R.id.item_tag_name);
				ImageView tagAdd = (ImageView) view.findViewById(R.id.item_tag_add);
				tagName.setText(pageTags.get(i));
				tagAdd.setTag(pageTags.get(i));
				tagName.setTag(pageTags.get(i));
				views[i] = view;
				tagAdd.setOnClickListener(listener);
				tagName.setOnClickListener(listener);
			}
			if (views.length > 0 && views[0] != null && views[0] instanceof View)
			{
				StringUtils.addViewsToLayout(tagLayout, views, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.x100), true);
				// Incremented only after a page is drawn; the wrap check above returns it to 0
				// once it passes the last page.
				tagPage = tagPage + 1;
			}
			else
			{
				tagLayout.setVisibility(View.GONE);
			}
		}
		else
		{
			// With no tags left the area is cleared but its visibility is not changed.
			tagLayout.removeAllViews();
		}
	}

	private final ViewClickListener listener = new ViewClickListener()
	{
		@Override
		public void onViewClick(View view)
		{
			switch (view.getId())
			{
				case R.id.add_tag_btn_close:
					dismiss();
					break;
				case R.id.add_tag_btn_change:
					changeTag();
					break;
				case R.id.add_tag_ok_btn:
					// Trimmed input that StringUtils.isEmpty judges empty shows a toast and keeps
					// the dialog open; otherwise the field is cleared, the text is reported and
					// the dialog closes.
					String input = inputTag.getText().toString().trim();
					if (StringUtils.isEmpty(input))
					{
						ToastUtils.showToast(mContext, getString(R.string.please_input_tag));
						return;
					}
					inputTag.setText("");
					addTagListener.addtag(input);
					dismiss();
					break;
				case R.id.item_tag_name:
				case R.id.item_tag_add:
					// Both the name and the add icon carry the tag text as their view tag, so
					// either one reports the same tag. The tag is then removed from recommendTags
					// and the remaining tags are redrawn while the dialog stays open.
					String tag = view.getTag().toString();
					addTagListener.addtag(tag);
					recommendTags.remove(tag);
					refeshTag();
					break;
			}
		}
	};
}
