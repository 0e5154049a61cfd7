/*
 * Drives a chat screen's input bar, which offers text entry with @-mentions, hold-to-talk voice
 * recording with swipe-up cancel, and an emoji or "more" panel. Only one panel at a time sits in
 * the input_more_groups container, and the panel held there is swapped by fragment transactions.
 * The observable flags voiceOpen, emojiOpen and moreOpen, plus the private isKeyboardShowing flag,
 * record which mode is active. showKeyboard, hideKeyboard, showInputMoreFragment and
 * showInputEmojiFragment flip these flags and call into each other. Built messages, scroll
 * requests and call requests all go out through MessageHandler, and recording status goes to
 * ChatInputHandler. Drafts, including an active reply quote, are saved through IMSDKManger and
 * restored in setChatInfo.
 */
package com.example.confide.im.input;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.confide.R;
import com.example.confide.databinding.LayoutInputBinding;
import com.example.confide.im.bean.ChatInfo;
import com.example.confide.im.bean.DraftInfo;
import com.example.confide.im.bean.Emoji;
import com.example.confide.im.bean.MessageFileBean;
import com.example.confide.im.bean.MessageInfo;
import com.example.confide.im.bean.ReplyPreviewBean;
import com.example.confide.im.listener.IUIKitCallback2;
import com.example.confide.im.rxjava.RxViewUtil;
import com.example.confide.im.utils.AudioPlayer;
import com.example.confide.im.utils.ChatMessageParser;
import com.example.confide.im.utils.FaceManager;
import com.example.confide.im.utils.IMSDKManger;
import com.example.confide.im.utils.MessageInfoUtil;
import com.example.confide.im.utils.TUIChatUtils;
import com.example.confide.im.utils.VibrationUtils;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.notiface.PermissionInterceptor;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.imsdk.base.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout binds to this view, so the public observable fields below are read by the inflated
 * layout, and TextWatcher lets the view re-render emoji spans and toggle the emoji panel's send
 * button as text changes.
 */
public class InputLayout extends LinearLayout implements TextWatcher {
    private LayoutInputBinding binding;
    private FragmentManager mFragmentManager;

    /**
     * Set while the finger sits more than 100 pixels above where recording began; the recorder's
     * completion callback reads it to choose between cancel and send.
     */
    private boolean mAudioCancel;
    private TIMMentionEditText mTextInput;
    /**
     * Snapshot of the text taken in beforeTextChanged, compared in afterTextChanged to detect
     * whether the string really changed.
     */
    private String mInputContent;
    protected Button mSendAudioButton;

    /**
     * Y coordinate of the ACTION_DOWN that started recording; later moves and the release are
     * measured against it.
     */
    private float mStartRecordY;

    private InputEmojiFragment inputEmojiFragment;
    private InputMoreFragment inputMoreFragment;

    private ChatInfo chatInfo;

    private MessageHandler messageHandler;
    private ChatInputHandler chatInputHandler;
    private OnStartActivityListener startActivityListener;


    /**
     * Tracks the keyboard by this flag alone, set and cleared by showKeyboard and hideKeyboard
     * rather than by asking the input method.
     */
    private boolean isKeyboardShowing = false;

    /**
     * Message text read by sendTextMessage, the emoji panel's send callback and the delete-key
     * reply check; setChatInfo writes it when restoring a draft.
     */
    public ObservableField<String> content = new ObservableField<>("");

    /**
     * At most one of these is meant to be true at a time; each show method clears the others it
     * knows about.
     */
    public ObservableBoolean voiceOpen = new ObservableBoolean(false);
    public ObservableBoolean emojiOpen = new ObservableBoolean(false);
    public ObservableBoolean moreOpen = new ObservableBoolean(false);

    /**
     * Reply mode is true only together with a non-null replyPreviewBean after showReplyPreview,
     * and exitReply resets both.
     */
    private boolean isReplyModel = false;
    private ReplyPreviewBean replyPreviewBean;

    private ReplyPreviewBar replyLayout;
    private TextView replyTv;

    public InputLayout(Context context) {
        super(context);
        initViews(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    /**
     * Wires every child view and listener, then schedules the more panel to appear 200 after
     * construction, so the bar starts with that panel open.
     */
    private void initViews(Context context) {
        // The context must be an AppCompatActivity, otherwise this cast throws; its fragment
        // manager hosts both panels.
        mFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_input, this, true);
        binding.setInputLayout(this);

        replyLayout = binding.replyPreviewBar;
        replyTv = findViewById(R.id.reply_text);
        ImageView replyCloseBtn = findViewById(R.id.reply_close_btn);
        replyCloseBtn.setOnClickListener(v -> {
            exitReply();
        });

        mTextInput = binding.inputEditText;
        // Returning false lets the EditText still handle the touch, for cursor placement and
        // focus, after the keyboard has been requested.
        mTextInput.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                showKeyboard();
            }
            return false;
        });

        // Pressing delete on an empty field drops the reply quote, so a second backspace after
        // clearing the text removes the reply bar.
        mTextInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isReplyModel && TextUtils.isEmpty(content.get())) {
                   exitReply();
                }
            }
            return false;
        });
        // Both the ASCII and the full-width at sign open member selection, but only in group
        // chats; chatInfo must already be set or isGroup throws.
        mTextInput.setOnMentionInputListener(text -> {
            if (text.equals("@") || text.equals("＠")) {
                if(chatInfo.isGroup()) {
                    if(startActivityListener != null) {
                        startActivityListener.onStartGroupMemberSelectActivity();
                    }
                }
            }
        });
        mTextInput.addTextChangedListener(this);

        mSendAudioButton = binding.chatVoiceInput;
        // Each touch on the hold-to-talk button first goes through checkRecordPermission, and the
        // recording state machine runs in its success callback.
        mSendAudioButton.setOnTouchListener((v, event) -> {
            // Without both permissions, a press only triggers the request; that gesture records
            // nothing and the user must press again once granted.
            if (!XXPermissions.isGranted(getContext(), "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    checkRecordPermission(new IUIKitCallback2<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                        }
                    });
                }
                return false;
            }
            checkRecordPermission(new IUIKitCallback2<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    switch (event.getAction()){
                        // Press starts a recording: it stores the start Y, clears any earlier
                        // cancel, announces RECORD_START and switches the button label to the
                        // release prompt.
                        case MotionEvent.ACTION_DOWN:
                            mStartRecordY = event.getY();
                            mAudioCancel = false;
                            if (chatInputHandler != null) {
                                chatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_START);
                            }
                            VibrationUtils.vibrateOneShot(50);
                            mSendAudioButton.setText(StringUtils.getString(R.string.release_end));
                            // The recorder reports through this callback: onCompletion once
                            // recording stops, onRecordDuration while it runs.
                            AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                                @Override
                                public void onCompletion(Boolean success) {
                                    int duration = AudioPlayer.getInstance().getDuration();
                                    //录制时间太短或出现错误
                                    if (chatInputHandler != null) {
                                        // These filters run only when a chatInputHandler is set.
                                        // With a handler, a failed or zero-length recording
                                        // reports RECORD_FAILED, a cancelled one RECORD_CANCEL,
                                        // and a duration of 800 reports RECORD_TOO_SHORT; each of
                                        // these returns before sending, while 1500 reports
                                        // RECORD_STOP.
                                        if (!success || duration == 0) {
                                            chatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_FAILED);
                                            return;
                                        }

                                        //如果录音被取消
                                        if (mAudioCancel) {
                                            chatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL);
                                            return;
                                        } else if (duration < 1000) {
                                            chatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_TOO_SHORT);
                                            return;
                                        } else {
                                            chatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_STOP);
                                        }
                                    }

                                    //发送录音
                                    if (messageHandler != null && success) {
                                        // Reached after RECORD_STOP, or with no chatInputHandler
                                        // at all; the audio message is built from the recorder's
                                        // file path and duration.
                                        MessageInfo info = MessageInfoUtil.buildAudioMessage(AudioPlayer.getInstance().getPath(),duration);
                                        messageHandler.sendMessage(info);
                                    }

                                }

                                @Override
                                public void onRecordDuration(long duration) {
                                    if (chatInputHandler != null) {
                                        chatInputHandler.onRecordDuration(duration);
                                    }
                                }
                            });
                            break;
                        // Offset is positive when the finger moves up. Starting at 500 and moving
                        // to 380 gives 120, which is over 100, so it cancels; moving back to 450
                        // gives 50 and resumes. Status and vibration fire only when the cancel
                        // flag actually flips.
                        case MotionEvent.ACTION_MOVE:
                            float currentY = event.getY();
                            float offset = mStartRecordY - currentY;
                            if (offset > 100) {
                                if (!mAudioCancel) {
                                    if (chatInputHandler != null) {
                                        chatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL);
                                    }
                                    VibrationUtils.vibrateOneShot(50);
                                }
                                mAudioCancel = true;
                            } else {
                                if (mAudioCancel) {
                                    if (chatInputHandler != null) {
                                        chatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_CONTINUE);
                                    }
                                    VibrationUtils.vibrateOneShot(50);
                                }
                                mAudioCancel = false;
                            }
                            //状态改变
                            mSendAudioButton.setText(StringUtils.getString(R.string.release_end));
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        // Release and cancel decide the final cancel flag from the last position,
                        // and do so before stopRecord, so the completion callback sees where the
                        // finger was let go.
                        case MotionEvent.ACTION_UP:
                            float currentY2 = event.getY();
                            float offset2 = mStartRecordY - currentY2;
                            if (offset2 > 100) {
                                mAudioCancel = true;
                            } else {
                                mAudioCancel = false;
                            }
                            if (chatInputHandler != null) {
                                chatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_STOP);
                            }
                            // Stopping the recorder is what leads to onCompletion above, where the
                            // cancel, too-short and send decision is made.
                            AudioPlayer.getInstance().stopRecord();
                            mSendAudioButton.setText(StringUtils.getString(R.string.hold_say));
                            break;
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {

                }
            });



            return false;
        });

        // Leaving voice mode shows the text field and keyboard here; voiceOpen itself is cleared
        // later by showKeyboard's delayed task.
        binding.voiceInputSwitch.setOnClickListener(v -> {
            if (voiceOpen.get()) {
                binding.chatVoiceInput.setVisibility(GONE);
                binding.inputEditText.setVisibility(VISIBLE);
                showKeyboard();
            } else {
               showVoiceView();
            }
        });
        // The emoji button toggles between the emoji panel and the keyboard.
        binding.inputEmoji.setOnClickListener(v -> {
            if (emojiOpen.get()) {
                showKeyboard();
            } else {
              showInputEmojiFragment();
            }
        });
        // The more button toggles too: with the keyboard up it calls hideKeyboard, which ends by
        // showing the more panel; otherwise showKeyboard closes any panel.
        binding.buttonMore.setOnClickListener(v -> {
            if (isKeyboardShowing) {
               hideKeyboard();
            } else {
                showKeyboard();
            }
        });

        RxViewUtil.clicks(binding.buttonSend,this::sendTextMessage);

        postDelayed(() -> {
            showInputMoreFragment();
        },200);
    }

    /**
     * Picks the message builder from two switches, reply mode and group mentions. Nothing is sent
     * when no messageHandler is set.
     */
    private void sendTextMessage() {
        if (messageHandler != null) {
            if (isReplyModel && replyPreviewBean != null) {
                // Mentions count only in group chats, and the mention id list is copied into a new
                // list before being passed to the builder.
                if (chatInfo.isGroup() && !mTextInput.getMentionIdList().isEmpty()) {
                    ArrayList<String> idList = new ArrayList<>(mTextInput.getMentionIdList());
                    MessageInfo info = MessageInfoUtil.buildAtReplyMessage(content.get(),idList,replyPreviewBean);
                    messageHandler.sendMessage(info);
                } else {
                    MessageInfo info = MessageInfoUtil.buildReplyMessage(content.get(),replyPreviewBean);
                    messageHandler.sendMessage(info);
                }
                // Reply mode ends after one send, so the next message is plain unless a new reply
                // is started.
                exitReply();
            } else {
                if(chatInfo.isGroup() && !mTextInput.getMentionIdList().isEmpty()){
                    List<String> idList = new ArrayList<>(mTextInput.getMentionIdList());
                    if(idList.isEmpty()){
                        MessageInfo message = MessageInfoUtil.buildTextMessage(content.get());
                        messageHandler.sendMessage(message);
                    }else{
                        MessageInfo message = MessageInfoUtil.buildTextAtMessage(idList, content.get());
                        messageHandler.sendMessage(message);
                    }
                }else {
                    MessageInfo message = MessageInfoUtil.buildTextMessage(content.get());
                    messageHandler.sendMessage(message);
                }
            }

        }
    }

    /**
     * Requests microphone and storage access with a rationale interceptor. Only a full grant calls
     * callback.onSuccess, a partial grant shows a short toast, and a permanent denial asks the
     * user to enable access in settings; onError is never called from here.
     */
    private void checkRecordPermission(IUIKitCallback2<Boolean> callback) {
        XXPermissions.with(getContext())
                .permission("android.permission.RECORD_AUDIO")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor("发送语音需要采集声音和存储文件，为了能够正常使用，请您允许小语APP获取您的麦克风和存储权限。"))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            callback.onSuccess(true);
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // 被永久拒绝时提示到设置中开启
                            ToastUtils.showShort("请到设置中开启小语的麦克风和权限");
                        }
                    }
                });
    }


    /**
     * The order matters: hideKeyboard may end in showInputMoreFragment, which clears voiceOpen, so
     * setting voiceOpen afterwards keeps voice mode on.
     */
    private void showVoiceView() {
        hideKeyboard();
        voiceOpen.set(true);
        if (messageHandler != null) {
            postDelayed(() -> {
                messageHandler.scrollToEnd();
            },200);
        }
    }

    /**
     * Opens the more panel and leaves voice mode. The fragment is created once and gets chatInfo
     * only then, so a chatInfo set after that first creation never reaches it.
     */
    private void showInputMoreFragment() {
        moreOpen.set(true);
        if (voiceOpen.get()) {
            voiceOpen.set(false);
        }
        // hideKeyboard calls back into this method; recursion stops because isKeyboardShowing is
        // false by then. The nested call commits the same replace once more.
        if (isKeyboardShowing) {
            hideKeyboard();
        }
        // Its callbacks read messageHandler at call time, so a handler set after the panel is
        // created is still used.
        if (inputMoreFragment == null) {
            inputMoreFragment = new InputMoreFragment();
            inputMoreFragment.setChatInfo(chatInfo);
            inputMoreFragment.setCallBack(new InputMoreFragment.InputMoreCallBack() {
                @Override
                public void onCallBackMessageInfo(MessageInfo messageInfo) {
                    if (messageHandler != null) {
                        messageHandler.sendMessage(messageInfo);
                    }
                }

                @Override
                public void onCall(TUICallDefine.MediaType type) {
                    if (messageHandler != null) {
                        messageHandler.sendCall(type);
                    }
                }
            });
        }
        // Replacing, not adding, swaps out whatever panel is in the container.
        // commitAllowingStateLoss lets this run even after the activity state has been saved.
        mFragmentManager.beginTransaction()
                .replace(R.id.input_more_groups,inputMoreFragment)
                .commitAllowingStateLoss();
        binding.inputMoreGroups.setVisibility(VISIBLE);

        if (messageHandler != null) {
            // Scrolling is deferred by 200 so it runs after the panel change has been posted,
            // keeping the newest message in view.
            postDelayed(() -> {
                messageHandler.scrollToEnd();
            },200);
        }
    }


    /**
     * Opens the emoji panel, clearing the more and voice flags first.
     */
    private void showInputEmojiFragment() {
        emojiOpen.set(true);
        if (moreOpen.get()) {
            moreOpen.set(false);
        }
        if (voiceOpen.get()) {
            voiceOpen.set(false);
        }
        // If the keyboard was up, hideKeyboard shows the more panel (and sets moreOpen again); the
        // replace below then puts the emoji fragment in the container instead.
        if (isKeyboardShowing) {
            hideKeyboard();
        }
        // Created once and reused; its callbacks edit mTextInput directly at the current cursor.
        if (inputEmojiFragment == null) {
            inputEmojiFragment = new InputEmojiFragment();
            inputEmojiFragment.setCallBack(new InputEmojiFragment.InputEmojiCallBack() {
                @Override
                public void onCallBackEmojiAdd(Emoji emoji) {
                    // Inserts at the selection start. When the emoji has no Unicode form, its
                    // filter text is inserted instead, for FaceManager to render.
                    int curIndex = mTextInput.getSelectionStart();
                    Editable editable = mTextInput.getText();
                    if (editable == null) {
                        return;
                    }
                    String unicode = emoji.getUnicode();
                    if (unicode == null || unicode.isEmpty()) {
                        editable.insert(curIndex, emoji.getFilter());
                    } else {
                        editable.insert(curIndex, unicode);
                    }
                }

                @Override
                public void onCallBackEmojiDelete() {
                    // Removes one code point before the cursor. A supplementary emoji such as
                    // U+1F600 is stored as a high and low surrogate pair, so both chars go
                    // together; otherwise one char is deleted. With the cursor at 0, nothing
                    // happens.
                    int curIndex = mTextInput.getSelectionStart();
                    Editable editable = mTextInput.getText();
                    if (curIndex > 0 && editable != null) {
                        boolean emojiDelete = false;
                        if (Character.isLowSurrogate(editable.charAt(curIndex - 1))) {
                            if (curIndex > 1 && Character.isHighSurrogate(editable.charAt(curIndex - 2))) {
                                emojiDelete = true;
                                editable.delete(curIndex - 2, curIndex);
                            }
                        }
                        if (!emojiDelete) {
                            editable.delete(curIndex - 1, curIndex);
                        }
                    }
                }

                @Override
                public void onCallBackSend() {
                    // Blank content is not sent from the panel's send button.
                    if (!TextUtils.isEmpty(content.get())) {
                        sendTextMessage();
                    }
                }
            });
        }
        // Syncs the panel's send button with the current text on each opening; afterTextChanged
        // keeps it in step afterwards.
        inputEmojiFragment.setButtonEnable(!TextUtils.isEmpty(mTextInput.getText().toString().trim()));
        mFragmentManager.beginTransaction()
                .replace(R.id.input_more_groups,inputEmojiFragment)
                .commitAllowingStateLoss();
        binding.inputMoreGroups.setVisibility(VISIBLE);

        if (messageHandler != null) {
            postDelayed(() -> {
                messageHandler.scrollToEnd();
            },200);
        }
    }

    /**
     * Does nothing while the flag says the keyboard is up; otherwise it focuses the field, asks
     * for the soft keyboard and sets the flag at once.
     */
    public void showKeyboard(){
        if(isKeyboardShowing){
            return;
        }

        mTextInput.requestFocus();
        InputMethodManager inputMethodService = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodService.showSoftInput(mTextInput,0);

        isKeyboardShowing = true;
        // After 180 on the UI thread, it leaves voice mode, closes any panel and switches the
        // window to resize with the keyboard, then scrolls to the end 100 later.
        ThreadUtils.postOnUiThreadDelayed(() -> {
            if (voiceOpen.get()) {
                voiceOpen.set(false);
            }
            hideInputMoreLayout();
            Context context = getContext();
            if (context instanceof Activity) {
                Window window = ((Activity) context).getWindow();
                if (window != null) {
                    window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }

            if (messageHandler != null) {
                postDelayed(() -> {
                    messageHandler.scrollToEnd();
                },100);
            }
        }, 180);
    }

    /**
     * Despite the name, this always leads to the more panel, except when neither the keyboard nor
     * the emoji panel was showing.
     */
    public void hideKeyboard() {
        if (isKeyboardShowing) {
            mTextInput.clearFocus();
            InputMethodManager mInputMethodService = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodService.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
            isKeyboardShowing = false;
            Context context = getContext();
            if (context instanceof Activity) {
                Window window = ((Activity) context).getWindow();
                if (window != null) {
                    // With the keyboard gone, the window stops resizing for it, and the more panel
                    // shown next takes its place.
                    window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                }
            }
        } else {
            // With no keyboard and no emoji panel, there is nothing to switch from, so it returns
            // before showing the more panel.
            if (!emojiOpen.get()) {
                return;
            }
            emojiOpen.set(false);
            mFragmentManager.beginTransaction()
                    .remove(inputEmojiFragment)
                    .commitAllowingStateLoss();
        }
        showInputMoreFragment();
    }

    /**
     * Removes whichever panel the flags mark as open and hides the container, leaving neither
     * panel shown.
     */
    public void hideInputMoreLayout() {
        if (moreOpen.get()) {
            moreOpen.set(false);
            mFragmentManager.beginTransaction()
                    .remove(inputMoreFragment)
                    .commitAllowingStateLoss();
        }
        if (emojiOpen.get()) {
            emojiOpen.set(false);
            mFragmentManager.beginTransaction()
                    .remove(inputEmojiFragment)
                    .commitAllowingStateLoss();
        }
        binding.inputMoreGroups.setVisibility(GONE);
    }

    /**
     * Enters reply mode and builds the quote line as sender, " : ", a type label from
     * ChatMessageParser and the message abstract, then raises the keyboard.
     */
    public void showReplyPreview(ReplyPreviewBean replyPreviewBean) {
        isReplyModel = true;
        this.replyPreviewBean = replyPreviewBean;

        String senderName = replyPreviewBean.getMessageSender();
        String messageContent = replyPreviewBean.getMessageAbstract();
        int messageType = replyPreviewBean.getMessageType();

        String tag = ChatMessageParser.getMsgTypeStr(messageType);
        // File messages truncate in the middle so both ends of the text stay visible, while other
        // types truncate at the end.
        if (replyPreviewBean.getOriginalMessageBean() instanceof MessageFileBean) {
            replyTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else {
            replyTv.setEllipsize(TextUtils.TruncateAt.END);
        }
        String replyText = senderName + " : " + tag + " " + messageContent;
        replyTv.setText(replyText);
        replyLayout.setVisibility(VISIBLE);
        showKeyboard();
    }

    /**
     * Drops only the reply quote; typed text is left as it is.
     */
    public void exitReply() {
        isReplyModel = false;
        replyPreviewBean = null;
        replyLayout.setVisibility(GONE);
    }

    /**
     * Inserts a single mention. Blank ids are ignored, and an empty name falls back to the id.
     */
    public void addInputText(String userName,String userId){
        if(userId == null || userId.isEmpty()){
            return;
        }
        // For the name Bob, the helper returns "Bob " with a trailing space, so the key becomes
        // "@Bob " and maps to the user id in the mention map.
        String name = updateAtUserInfoMap(new ArrayList<String>() {{add(userName);}},
                new ArrayList<String>() {{add(userId);}});
        if (mTextInput != null) {
            Map<String, String> displayAtNameMap = new HashMap<>();
            String key = "@" + name;
            displayAtNameMap.put(key,userId);
            mTextInput.setMentionMap(displayAtNameMap);

            int selectedStart = mTextInput.getSelectionEnd();
            // A selection end of -1 means there is no cursor, so nothing is inserted; otherwise
            // FaceManager re-renders the whole text and the cursor moves past the mention.
            if (selectedStart != -1) {
                String constructName = "@" + name;
                Editable editable = mTextInput.getText();
                if (editable != null) {
                    String entireContent = editable.insert(selectedStart, constructName).toString();
                    FaceManager.handlerEmojiText(mTextInput, entireContent, true);
                    mTextInput.setSelection(selectedStart + constructName.length());
                }
            }
            showKeyboard();
        }
    }

    /**
     * Inserts several mentions after an at sign already typed; both lists must be index-aligned,
     * and the names list at least as long as the ids list.
     */
    public void updateInputText(ArrayList<String> atAllNameList,ArrayList<String> atAllUserIDList){
        if(atAllUserIDList == null || atAllUserIDList.isEmpty()){
            return;
        }
        String nicknameString = updateAtUserInfoMap(atAllNameList,atAllUserIDList);
        if (mTextInput != null) {
            // The map is built before the insert because getDisplayAtNameMap reads the character
            // before the cursor. For "hi @", names A and B give the keys "@A " and "@B ", and
            // inserting "A @B " yields "hi @A @B ".
            Map<String, String> displayAtNameMap = getDisplayAtNameMap(atAllNameList,atAllUserIDList);
            mTextInput.setMentionMap(displayAtNameMap);

            int selectedStart = mTextInput.getSelectionEnd();
            if (selectedStart != -1) {
                Editable editable = mTextInput.getText();
                if (editable != null) {
                    String entireContent = editable.insert(selectedStart, nicknameString).toString();
                    FaceManager.handlerEmojiText(mTextInput, entireContent, true);
                    mTextInput.setSelection(selectedStart + nicknameString.length());
                }
            }
            showKeyboard();
        }
    }

    /**
     * Appends at the end of the text rather than at the cursor, then moves the cursor to the end
     * and shows the keyboard.
     */
    public void appendText(String text) {
        if (mTextInput == null) {
            return;
        }
        String content = mTextInput.getText().toString();
        content = content + text;
        mTextInput.setText(content);
        mTextInput.setSelection(mTextInput.getText().length());
        showKeyboard();
    }

    /**
     * Saves the current text as the conversation draft. In reply mode it is wrapped as a JSON
     * object with "content" and "reply" keys, the form setChatInfo parses back.
     */
    public void setDraft(){
        if(chatInfo == null) {
            return;
        }
        if (mTextInput == null) {
            return;
        }
        String draftInfo = mTextInput.getText().toString();
        if (isReplyModel && replyPreviewBean != null) {
            Map<String,String> draftMap = new HashMap<>();
            draftMap.put("content", draftInfo);
            draftMap.put("reply", GsonUtils.toJson(replyPreviewBean));
            draftInfo = GsonUtils.toJson(draftMap);
        }
        // The conversation id comes from the chat id and whether the chat type is a group.
        IMSDKManger.saveConversationDraft(TUIChatUtils.getConversationIdByUserId(chatInfo.getId(),
                TUIChatUtils.isGroupChat(chatInfo.getType())),draftInfo);
    }

    /**
     * Ignored until chatInfo is set.
     */
    public void setEditHint(String hint){
        if (chatInfo == null) {
            return;
        }
        if (mTextInput == null) {
            return;
        }
        mTextInput.setHint(hint);
    }


    /**
     * Builds mention keys of the form at sign, name or id, then a space. Only the first key uses
     * the character before the cursor, so a full-width at sign the user typed is matched; later
     * keys always use the ASCII one.
     */
    private Map<String, String> getDisplayAtNameMap(List<String> atAllNameList,List<String> atAllUserIDList){
        Map<String, String> displayAtNameMap = new HashMap<>();
        String tag = "@";
        if (mTextInput != null) {
            Editable editable = mTextInput.getText();
            int selectedStart = mTextInput.getSelectionEnd();
            if (editable != null && selectedStart > 0) {
                String entireContent = editable.toString();
                if (!TextUtils.isEmpty(entireContent)) {
                    // The tag stays "@" when the cursor is at 0 or the text is empty.
                    tag = entireContent.substring(selectedStart - 1, selectedStart);
                }
            }
        }
        for (int i=0;i< atAllUserIDList.size();i++) {
            if (i==0) {
                if(TextUtils.isEmpty(atAllNameList.get(0))){
                    displayAtNameMap.put(tag+ atAllUserIDList.get(0)+" ", atAllUserIDList.get(0));
                }else{
                    displayAtNameMap.put(tag+ atAllNameList.get(0)+" ", atAllUserIDList.get(0));
                }

            } else {
                if(TextUtils.isEmpty(atAllNameList.get(i))){
                    displayAtNameMap.put("@" + atAllUserIDList.get(i) + " ", atAllUserIDList.get(i));
                }else{
                    displayAtNameMap.put("@" + atAllNameList.get(i) + " ", atAllUserIDList.get(i));
                }
            }
        }
        return displayAtNameMap;
    }

    private String updateAtUserInfoMap(ArrayList<String> atAllNameList,ArrayList<String> atAllUserIDList) {
        StringBuilder nicknameString = new StringBuilder();
        for (int i=0;i< atAllUserIDList.size();i++) {
            if(TextUtils.isEmpty(atAllNameList.get(i))){
                nicknameString.append(atAllUserIDList.get(i));
                nicknameString.append(" @");
            }else {
                nicknameString.append(atAllNameList.get(i));
                nicknameString.append(" @");
            }

        }
        String result = nicknameString.toString();
        if (!result.isEmpty()){
            result = result.substring(0,result.length()-1);
        }
        return result;
    }

    /**
     * Stores the chat and restores its draft. A JSON draft restores both the text and the reply
     * quote (which also raises the keyboard); any other text is used as it stands.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        DraftInfo draft = chatInfo.getDraft();
        if (draft != null && !TextUtils.isEmpty(draft.getDraftText())) {
            if (mTextInput != null) {
                String content = draft.getDraftText();
                try {
                    // Plain text drafts fail to parse and throw JsonSyntaxException, which is
                    // caught so the raw draft text is kept.
                    HashMap<String,String> draftMap = GsonUtils.fromJson(draft.getDraftText(), HashMap.class);
                    if (draftMap != null) {
                        content = draftMap.get("content");
                        ReplyPreviewBean replyPreviewBean = GsonUtils.fromJson(draftMap.get("reply"),ReplyPreviewBean.class);
                        if (replyPreviewBean != null) {
                            showReplyPreview(replyPreviewBean);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // plain text draft without reply info
                }
                // Both the observable content and the field are set, and the cursor is placed at
                // the end.
                this.content.set(content);
                mTextInput.setText(content);
                mTextInput.setSelection(mTextInput.getText().length());
            }
        }
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setChatInputHandler(ChatInputHandler chatInputHandler) {
        this.chatInputHandler = chatInputHandler;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    /**
     * Keeps the text from before the edit for comparison in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mInputContent = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Re-renders emoji spans only for non-blank text that actually changed and holds no code point
     * in the ranges of containsUnicodeEmoji. If a re-render sets the same string, the comparison
     * skips a second re-render.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString().trim()) &&
                !TextUtils.equals(mInputContent, mTextInput.getText().toString()) &&
                !containsUnicodeEmoji(s.toString())) {
            FaceManager.handlerEmojiText(mTextInput, mTextInput.getText().toString(), true);
        }

        // The emoji panel's send button is enabled only while the trimmed text is non-empty.
        if (inputEmojiFragment != null) {
            inputEmojiFragment.setButtonEnable(!TextUtils.isEmpty(s.toString().trim()));
        }
    }

    /**
     * Walks the text by code point and reports true at the first one in any listed range. For
     * example, "a☀" returns true at U+2600 and "ok" returns false.
     */
    private boolean containsUnicodeEmoji(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }

        for (int i = 0; i < text.length(); i++) {
            int c = text.codePointAt(i);
            // 检查Unicode码点范围（这里以U+1F600到U+1F64F的表情为例）
            if (c >= 0x1F600 && c <= 0x1F64F) {
                return true;
            }
            // 杂项符号和象形文字（1F300-1F5FF）
            if (c >= 0x1F300 && c <= 0x1F5FF) {
                return true;
            }
            // 交通和地点（1F680-1F6FF）
            if (c >= 0x1F680 && c <= 0x1F6FF) {
                return true;
            }
            // 符号和象形文字（2600-26FF）
            if (c >= 0x2600 && c <= 0x26FF) {
                return true;
            }
            // 补充符号和象形文字（2700-27BF）
            if (c >= 0x2700 && c <= 0x27BF) {
                return true;
            }

            // 注意跳过代理对（surrogate pairs）来正确处理表情符号
            if (Character.isSupplementaryCodePoint(c)) {
                // codePointAt on a high surrogate returns the whole code point, so the extra step
                // skips its low surrogate.
                i++;
            }
        }

        return false;
    }

    /**
     * Receives every outgoing message (text, reply, mention, audio and more-panel content), scroll
     * requests after layout changes, and call requests from the more panel.
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo message);
        void scrollToEnd();
        void sendCall(TUICallDefine.MediaType mediaType);
    }


    /**
     * Called when an at sign is typed in a group chat, so the host can open member selection and
     * answer through updateInputText or addInputText.
     */
    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    /**
     * Recording feedback: status codes from the hold-to-talk gesture and recorder completion, plus
     * running duration updates.
     */
    public interface ChatInputHandler {

        //录音开始
        int RECORD_START = 1;
        //录音结束
        int RECORD_STOP = 2;
        //录音被取消
        int RECORD_CANCEL = 3;
        //录音继续
        int RECORD_CONTINUE = 4;
        //录音时间太短
        int RECORD_TOO_SHORT = 5;
        //录音失败
        int RECORD_FAILED = 6;

        /**
         * Called with one of the constants above; a single gesture can send RECORD_STOP on release
         * and then RECORD_CANCEL or RECORD_TOO_SHORT from the completion callback.
         */
        void onRecordStatusChanged(int status);

        /**
         * Forwarded unchanged from the recorder's onRecordDuration while recording runs.
         */
        void onRecordDuration(long duration);
    }
}
