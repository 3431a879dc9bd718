/*
 * Shows a chat question with its answer options lettered A, B, C and so on, lets the user step
 * through questions, and sends the current one. The list starts from the questions cached in
 * UserSession. Further pages are fetched through ServerRequests with mHandler, whose message 266
 * merges each reply and advances page. The refresh button moves showIndex forward, asks for more
 * when near the end, and wraps to the first question; the adapter always renders the answers of
 * the question at showIndex.
 */
package com.alnolor.ui.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.SincereWordsBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

/*
聊天中显示的问题列表
* */
public class ChatQuestionDialog extends DialogFragment
{
	/**
	 * Option letters by list position: position 0 is A, position 1 is B.
	 */
	private char[] optionNamesArray;
	private String optionNames = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private Button btnRefresh, btnSend;
	private ListView questionOptions;
	TextView questionTitle;
	QuestionOptionsAdapter adapter;

	ArrayList<SincereWordsBean.SwordEntity> wordsBeans = new ArrayList<>();//提问的问题
	int showIndex = 0;
	/**
	 * Page number passed to the next request; it grows only when a reply brings at least one
	 * question.
	 */
	int page = 0;
	/**
	 * Total question count from the last reply; prefetching stops once wordsBeans holds that many.
	 */
	int totalQuestion = 0;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 266:
					if(msg.obj!=null){
						SincereWordsBean tmp = (SincereWordsBean) msg.obj;
						totalQuestion = tmp.getTotal();
						if(tmp.getSword().size()>0){
							// removeAll before addAll keeps a returned question that is already in
							// the list from appearing twice and moves it to the end; matching uses
							// SwordEntity equality.
							wordsBeans.removeAll(tmp.getSword());
							wordsBeans.addAll(tmp.getSword());
							page++;
						}
					}
					break;
			}
		}
	};



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Top gravity with lp.y set to the y200 dimension places the dialog that far below the top
		// of the screen.
		dialogWindow.setGravity(Gravity.TOP);
		lp.y = getActivity().getResources().getDimensionPixelOffset(R.dimen.y200);
		dialogWindow.setAttributes(lp);
		optionNamesArray = optionNames.toCharArray();
		View contentView = inflater.inflate(R.layout.dialog_chat_question, container);
		btnRefresh = (Button) contentView.findViewById(R.id.chat_question_refresh);
		btnSend = (Button) contentView.findViewById(R.id.chat_question_send);
		questionTitle = (TextView) contentView.findViewById(R.id.chat_question);
		questionOptions = (ListView) contentView.findViewById(R.id.chat_question_options);
		wordsBeans.addAll(UserSession.getSwordList());//获取问题
		// With no cached questions, nothing is requested and the buttons get no click handling.
		if (wordsBeans.size() > 0)
		{
			questionTitle.setText(wordsBeans.get(showIndex).getDescription()); //问题内容
			adapter = new QuestionOptionsAdapter();
			questionOptions.setAdapter(adapter);

			btnRefresh.setOnClickListener(listener);//刷换一个问题
			btnSend.setOnClickListener(listener);//点击选择的问题
			// Asks for the next page at once; the reply arrives later through mHandler.
			ServerRequests.requestCode266Once(getActivity(),mHandler,page);
		}
		return contentView;
	}

	private View.OnClickListener listener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId()) {
				case R.id.chat_question_refresh:
					//刷换一个问题
					if(wordsBeans.size() <=1){
						ToastUtils.showToast(getActivity(),getActivity().getString(R.string.noMore));
						return;
					}
					showIndex++;

					// Prefetches when near the end while the server has more: with 10 loaded, 30
					// in total and showIndex reaching 7, the next page is requested. The request
					// is asynchronous, so the wrap below still uses the current size.
					if (showIndex >= (wordsBeans.size()-3) && wordsBeans.size() < totalQuestion) {
						ServerRequests.requestCode266Once(getActivity(),mHandler,page);
					}

					if (showIndex >= wordsBeans.size()) {
						showIndex = 0;
					}
					// The adapter reads showIndex directly, so notifying it after the index change
					// swaps the option rows to the new question.
					adapter.notifyDataSetChanged();//更新listview页面
					questionTitle.setText(wordsBeans.get(showIndex).getDescription());
					break;
				case R.id.chat_question_send:

					if (wordsBeans.size() > 0)
					{
						EventBean bean = new EventBean();
						bean.setEventId(R.id.eventbus_chat_send_question_msg);
						bean.setSwordEntity(wordsBeans.get(showIndex));
						EventBus.getInstance().post(new EventMessage2(bean));
					}
					// The dialog closes after send whether or not a question was posted.
					dismiss();
					break;
			}
		}
	};

	class QuestionOptionsAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			// The row count is the answer count of the question at showIndex, so it changes
			// whenever showIndex does.
			return wordsBeans.get(showIndex).getAnswer().size();
		}

		@Override
		public Object getItem(int position)
		{
			return wordsBeans.get(showIndex).getAnswer().get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			if (convertView == null)
			{
				convertView = View.inflate(getActivity(), R.layout.item_chat_question_option, null);
			}

			TextView tv_option_name = (TextView) convertView.findViewById(R.id.chat_question_options_option_name);
			TextView tv_option = (TextView) convertView.findViewById(R.id.chat_question_options_item);

			tv_option.setText(wordsBeans.get(showIndex).getAnswer().get(position).getDescription());
			tv_option_name.setText(optionNamesArray[position] + "");
			// Colours are set on every bind because rows are reused through convertView; disabling
			// the row leaves the options for display only.
			tv_option.setTextColor(getActivity().getResources().getColor(R.color.text_normal_black));
			tv_option_name.setTextColor(getActivity().getResources().getColor(R.color.text_normal_black));
			convertView.setEnabled(false);
			return convertView;
		}
	}
}
