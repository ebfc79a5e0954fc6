package com.calterio.shipping.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;

/**
 * First-launch consent to the privacy policy and the service agreement. It can be left only
 * through its two buttons, which close it before telling the listener; the two links keep it
 * open. The listener is not kept when the fragment is recreated, hence the null checks.
 */
public class PrivacyPolicyDialog extends DialogFragment {

    private static final String TAG = "PrivacyPolicyDialog";

    private OnButtonClickListener onButtonClickListener;

    public static PrivacyPolicyDialog newInstance() {
        return new PrivacyPolicyDialog();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy_policy, container, false);
        view.findViewById(R.id.tv_privacy_policy_link).setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onYszcClick();
            }
        });
        view.findViewById(R.id.tv_service_agreement_link).setOnClickListener(v -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onServiceClick();
            }
        });
        view.findViewById(R.id.btn_privacy_cancel).setOnClickListener(v -> {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onCancelClick();
            }
        });
        view.findViewById(R.id.btn_privacy_confirm).setOnClickListener(v -> {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onConfirmClick();
            }
        });
        return view;
    }

    public interface OnButtonClickListener {
        void onCancelClick();

        void onConfirmClick();

        /**
         * The privacy policy (隐私政策) link.
         */
        void onYszcClick();

        /**
         * The service agreement link.
         */
        void onServiceClick();
    }
}
