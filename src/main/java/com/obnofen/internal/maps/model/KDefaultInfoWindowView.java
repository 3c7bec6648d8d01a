/*
 * LinearLayout used as the frame of a marker's info window. The marker constructor stores the
 * marker and sets wrap-content layout params. The content-view constructor also loads a nine-patch
 * background from the app's assets, pads the supplied view and adds it. initView only does its
 * work when GlobalSettings holds a context. initdefView builds a vertical title and snippet pair
 * of single-line TextViews from the marker.
 */
package com.obnofen.internal.maps.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnofen.internal.driver.base.GlobalSettings;

import java.io.IOException;

public class KDefaultInfoWindowView extends LinearLayout {
	private Drawable bkDrawable;
	private KMarker marker;
	private TextView titleTextView;
	private TextView snipetTextView;

	public KDefaultInfoWindowView(Context context, KMarker marker) {
		super(context);
		this.marker = marker;
		this.initView(false);

	}

	public KDefaultInfoWindowView(Context context, View contentView) {
		super(context);
		this.initView(true);
		// Padding is set in pixels around the supplied content view before it is added.
		contentView.setPadding(5, 10, 5, 20);
		this.addView(contentView);

	}

	private void initView(boolean isCustom) {
		Context mContext = GlobalSettings.getInstance().getContext();
		// Without a global context, no layout params or background are set. The custom content
		// view is still added by its constructor.
		if (null == mContext) {
			return;
		}
		this.setLayoutParams(new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		if (isCustom) {
			this.initBackground();
			return;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	private void initBackground() {
		try {
			// Loads the nine-patch image from the assets folder. On IOException the trace is
			// printed, bkDrawable stays null, and no background is set.
			bkDrawable = NinePatchDrawable.createFromStream(getResources()
					.getAssets().open("obnofen/mapres/infowindow_bg.9.png"), null);

		} catch (IOException e) {
			e.printStackTrace();
		}
		if (null != bkDrawable) {
			// setBackground exists from API 16 (JELLY_BEAN). Older devices use
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				this.setBackground(bkDrawable);
			} else {
				setBackgroundDrawable(bkDrawable);
			}
		}
	}

	private void initdefView() {
		this.initBackground();
		this.setOrientation(LinearLayout.VERTICAL);
		titleTextView = new TextView(GlobalSettings.getInstance().getContext());
		LayoutParams titleParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.setMargins(10, 0, 10, 0);
		titleTextView.setTextSize(16);
		titleTextView.setText(marker.getTitle());
		titleTextView.setSingleLine(true);
		titleTextView.setEllipsize(TextUtils.TruncateAt.END);
		titleTextView.setLayoutParams(titleParams);
		// View ids come from the overlay id. An overlay id of 7 gives 73 for the title and 74 for
		// the snippet, so the two views never share an id.
		titleTextView.setId(marker.getOverlayId() * 10 + 3);
		this.addView(titleTextView);

		snipetTextView = new TextView(GlobalSettings.getInstance().getContext());
		LayoutParams snipetParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		snipetParams.setMargins(10, 0, 10, 20);
		snipetTextView.setTextSize(14);
		snipetTextView.setSingleLine(true);
		snipetTextView.setEllipsize(TextUtils.TruncateAt.END);
		snipetTextView.setText(marker.getSnippet());
		snipetTextView.setLayoutParams(snipetParams);
		snipetTextView.setId(marker.getOverlayId() * 10 + 4);
		this.addView(snipetTextView);
	}
}
