/*
 * Keeps the five service choices in fields of the fragment instance, not in its arguments.
 * onCreateView copies the fields into the checkboxes each time the view is built. Confirm copies
 * the checkboxes back into the fields before reporting them, and cancel writes nothing back. A
 * recreated fragment therefore starts with every tick cleared, and its listener must be set again.
 */
package com.calterio.shipping.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.calterio.shipping.R;

/**
 * 服务项目选择弹窗
 * Five ticks, one per service: 加油申请, 维修预约, 污水回收, 保险预约, 证书培训. Confirm closes the
 * dialog and hands back each tick; cancel only closes it. The ticks last confirmed are shown again
 * when the same dialog is reopened.
 */
public class ServiceProjectsDialog extends DialogFragment {

    private OnButtonClickListener onButtonClickListener;
    /**
     * All false at first; changed only by confirm, never by cancel or by ticking a box.
     */
    private boolean isOil, isRepair, isSewage, isInsurance, isCertificate;

    public interface OnButtonClickListener {
        void onConfirmClick(boolean isOil, boolean isRepair, boolean isSewage, boolean isInsurance, boolean isCertificate);

        void onCancelClick();
    }

    public static ServiceProjectsDialog newInstance() {
        return new ServiceProjectsDialog();
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void show(FragmentManager manager) {
        show(manager, "ServiceProjectsDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_service_projects, container, false);
        CheckBox cbxOil = view.findViewById(R.id.cbxOil);
        CheckBox cbxRepair = view.findViewById(R.id.cbxRepair);
        CheckBox cbxSewage = view.findViewById(R.id.cbxSewage);
        CheckBox cbxInsurance = view.findViewById(R.id.cbxInsurance);
        CheckBox cbxCertificate = view.findViewById(R.id.cbxCertificate);
        // The view is rebuilt each time the dialog is shown, so the ticks are restored from the
        // last confirmed values.
        cbxOil.setChecked(isOil);
        cbxRepair.setChecked(isRepair);
        cbxSewage.setChecked(isSewage);
        cbxInsurance.setChecked(isInsurance);
        cbxCertificate.setChecked(isCertificate);

        // Nothing is stored here: if oil alone was last confirmed and the user also ticks repair,
        // then cancels, reopening shows oil alone.
        view.findViewById(R.id.btnServiceCancel).setOnClickListener(v -> {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onCancelClick();
            }
        });
        view.findViewById(R.id.btnServiceConfirm).setOnClickListener(v -> {
            // The fields are stored before dismiss and before the listener check, so the choice is
            // kept even when no listener is set.
            isOil = cbxOil.isChecked();
            isRepair = cbxRepair.isChecked();
            isSewage = cbxSewage.isChecked();
            isInsurance = cbxInsurance.isChecked();
            isCertificate = cbxCertificate.isChecked();
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onConfirmClick(isOil, isRepair, isSewage, isInsurance, isCertificate);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full screen width and content height, applied after super.onStart has shown the dialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
