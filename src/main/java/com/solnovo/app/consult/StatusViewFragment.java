/*
 * Base for list fragments that switch between a loading view, the content and a status view with
 * optional retry. Subclasses must call attachViews once before any show call, since the views and
 * the retry listener are stored only there.
 */
package com.solnovo.app.consult;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnovo.app.R;

/**
 * 列表Fragment基类: 管理加载中和状态说明两个视图
 */
abstract class StatusViewFragment extends Fragment {

	private View loadingView;
	private View statusView;
	private ImageView statusIcon;
	private TextView statusTitle;
	private TextView statusMessage;
	private View.OnClickListener retryListener;

	/**
	 * 在两个容器中放入全局的加载视图和状态说明视图
	 */
	void attachViews(View loadingContainer, View statusContainer, View.OnClickListener retryListener) {
		this.retryListener = retryListener;
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Both inflated layouts fill their containers.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		loadingView = loadingContainer;
		((ViewGroup) loadingContainer).addView(inflater.inflate(R.layout.global_loading, null), params);
		statusView = statusContainer;
		((ViewGroup) statusContainer).addView(inflater.inflate(R.layout.global_status_description, null), params);
		// The status texts are looked up inside statusContainer, so they come from the layout just
		// added there.
		statusIcon = (ImageView) statusContainer.findViewById(R.id.imgStatusIcon);
		statusTitle = (TextView) statusContainer.findViewById(R.id.tvStatusTitle);
		statusMessage = (TextView) statusContainer.findViewById(R.id.tvStatusMessage);
	}

	/**
	 * 1 加载中, 2 显示内容, 3 显示状态说明
	 */
	void showState(int state) {
		// State 2 hides both views and leaves the content visible; any value other than 1 or 3
		// acts the same.
		loadingView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
		statusView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 预设的状态说明: 0 无网络, 1 超时, 2 空列表, 3 数据错误, 4 服务器错误; 0, 1, 3 可点击重试
	 */
	void showStatusText(int preset) {
		switch (preset) {
		case 0:
			setStatus(R.drawable.bomb, R.string.network_error_title, R.string.network_error_detail, true);
			break;
		case 1:
			setStatus(R.drawable.bomb, R.string.loading_error_title, R.string.loading_error_detail, true);
			break;
		case 2:
			setStatus(R.drawable.information, R.string.loading_empty_title, R.string.loading_empty_detail, false);
			break;
		case 4:
			setStatus(R.drawable.status_book, R.string.loading_pending_title, R.string.loading_pending_detail, false);
			break;
		// Preset 3 and any unknown value fall here.
		default:
			setStatus(R.drawable.information, R.string.parsing_error_title, R.string.parsing_error_detail, true);
			break;
		}
	}

	private void setStatus(int icon, int title, int message, boolean retry) {
		statusIcon.setImageResource(icon);
		statusTitle.setText(getString(title));
		statusMessage.setText(getString(message));
		// Retry presets put the stored retry listener on the whole status view; the others clear
		// it, so a tap does nothing.
		statusView.setOnClickListener(retry ? retryListener : null);
	}

	/**
	 * 显示自定义的状态说明(不可点击重试)
	 */
	void showStatus(int state, String title, String message) {
		// Always uses the information icon and clears retry, unlike showStatusText presets 0, 1
		// and 3.
		statusIcon.setImageResource(R.drawable.information);
		statusTitle.setText(title);
		statusMessage.setText(message);
		statusView.setOnClickListener(null);
	}
}
