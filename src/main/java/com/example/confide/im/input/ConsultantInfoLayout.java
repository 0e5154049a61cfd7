package com.example.confide.im.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.confide.R;
import com.example.confide.im.glide.GlideConfig;
import com.example.confide.im.listener.IConsultantInfoLayout;
import com.pelsafen.api.UserInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a consultant's card inside a chat screen: an avatar, a nickname, a rating line, specialty
 * tags, an introduction and an order button. The view inflates its own children and stays hidden
 * (GONE) until setConsultantInfo fills it from a UserInfo and makes it visible. The click handlers
 * for the avatar and the order button come from outside through the IConsultantInfoLayout setters,
 * so this view only displays data and forwards taps.
 */
public class ConsultantInfoLayout extends LinearLayout implements IConsultantInfoLayout {

    /**
     * Set by every constructor after init. setConsultantInfo uses it to inflate the specialty tag
     * views.
     */
    private Context mContext;

    private ImageView ivAvatar;
    private TextView tvUserName;
    private TextView tvInfo;  //  好评率 | 倾诉人数
    private LinearLayout tvSpecialtyLabel;   // 擅长领域
    private TextView tvIntroduction;  // 简介
    private TextView tvOrderBtn;


    public ConsultantInfoLayout(Context context) {
        super(context);
        init(context);
        // init reads only its parameter and getContext(), so setting mContext after it is enough
        // for setConsultantInfo.
        this.mContext = context;
    }

    public ConsultantInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        this.mContext = context;
    }

    public ConsultantInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        this.mContext = context;
    }


    private void init(Context context) {
        setBackground(ContextCompat.getDrawable(context, R.color.white));
        setOrientation(VERTICAL);
        setVisibility(GONE);
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // so the findViewById lookups below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.consultant_info_layout,  this);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvUserName = findViewById(R.id.tv_nick_name);
        tvInfo = findViewById(R.id.tv_consultant_info);
        tvSpecialtyLabel = findViewById(R.id.tv_specialty_label);
        tvIntroduction = findViewById(R.id.tv_introduction);
        tvOrderBtn = findViewById(R.id.tv_order_btn);
    }

    /**
     * Requires userInfo.getUserset() and its domain string to be non-null, or this throws a
     * NullPointerException partway through, after the view has already been made visible.
     */
    public void setConsultantInfo(UserInfo userInfo) {
        setVisibility(VISIBLE);
        GlideConfig.with(ivAvatar).load(userInfo.getAvatar()).into(ivAvatar);
        tvUserName.setText(userInfo.getNickname());
        tvIntroduction.setText(userInfo.getUserset().getIntro());
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Clears the tags from any earlier call, so calling this again replaces the tags instead
        // of adding to them.
        tvSpecialtyLabel.removeAllViews();
        View layout = null;
        TextView textView = null;
        // Splits the domain string on commas. For example, "a,b" gives two tags in that order, and
        // "a,b," also gives two, because split drops trailing empty strings.
        final List<String> domin= Arrays.asList(userInfo.getUserset().getDomain().split(","));
        if(!domin.isEmpty()){
            for (int i=0;i<domin.size();i++){
                // Each tag is inflated without a parent and then appended to the container, one
                // view per domain entry.
                layout=inflater.inflate(R.layout.item_state_detalis_domin,null);
                textView=layout.findViewById(R.id.tv_label);
                textView.setText(domin.get(i));
                tvSpecialtyLabel.addView(layout);
            }
        }
        // For example, a rank of 98 and a count of 120 show as "好评率:98% | 倾诉人数:120".
        tvInfo.setText("好评率:"+userInfo.getUserset().getComment_rank()+"% | 倾诉人数:"+userInfo.getUserset().getConsult_num());
    }

    @Override
    public void setOnOrderClickListener(OnClickListener listener) {
        // Sets the click listener on the order button; a later call replaces the earlier listener.
        tvOrderBtn.setOnClickListener(listener);
    }

    @Override
    public void setOnIvAvatarClickListener(OnClickListener listener) {
        ivAvatar.setOnClickListener(listener);
    }
}
