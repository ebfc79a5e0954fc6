/*
 * Collects a quote for one inquiry. newInstance stores the inquiry in the arguments, and
 * onCreateView reads it back to fill the header lines: order number, departure and destination
 * port names, and cargo with planned tonnage. The confirm handler checks the price and then the
 * amount. If either is not a number, it shows a toast and keeps the dialog open. The listener is
 * held only in a field, so it must be set again after the fragment is recreated; the null checks
 * cover the gap.
 */
package com.calterio.shipping.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.InquiryInfoBean;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.StringUtils;
import com.calterio.shipping.util.ToastUtil;

/**
 * 报价弹窗
 * Shows the inquiry being quoted and takes a unit price and a quantity. Confirm closes the dialog
 * and hands both back as numbers; cancel only closes it.
 */
public class QuoteDialog extends DialogFragment {

    /**
     * Arguments key, used by both newInstance and onCreateView.
     */
    private static final String INTENT_INQUIRY_KEY = "intent_inquiry_key";

    /**
     * Not saved in the arguments, so it is null on a recreated instance until set again.
     */
    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        /**
         * Both values are the trimmed field texts parsed with Double.parseDouble; for example, "
         * 350 " and "1200.5" arrive as 350.0 and 1200.5.
         */
        void onConfirmClick(double price, double amount);

        void onCancelClick();
    }

    /**
     * The inquiry goes into the arguments as Serializable, so it survives a recreation.
     */
    public static QuoteDialog newInstance(InquiryInfoBean bean) {
        QuoteDialog dialog = new QuoteDialog();
        Bundle args = new Bundle();
        // putSerializable takes a Serializable, so InquiryInfoBean must implement it for this to
        // compile.
        args.putSerializable(INTENT_INQUIRY_KEY, bean);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void show(FragmentManager manager) {
        show(manager, "QuoteDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quote, container, false);
        // Read from the arguments, not from a field, so the header is rebuilt the same way after
        // recreation.
        InquiryInfoBean bean = (InquiryInfoBean) getArguments().getSerializable(INTENT_INQUIRY_KEY);

        ((TextView) view.findViewById(R.id.tv_quote_inquiry_no)).setText("询价单号：" + bean.getInquiryOrderNo());
        ((TextView) view.findViewById(R.id.tv_quote_route)).setText(StringUtils.getPortName(bean.getDeparturePort())
                + " → " + StringUtils.getPortName(bean.getDestinationPort()));
        ((TextView) view.findViewById(R.id.tv_quote_cargo)).setText(bean.getCargoName() + "/"
                + NumberUtils.formatDouble(bean.getPlanVolume()) + "吨");

        // Captured by the confirm lambda and read only at tap time, so their text is whatever the
        // user last entered.
        EditText etPrice = view.findViewById(R.id.et_quote_price);
        EditText etAmount = view.findViewById(R.id.et_quote_amount);

        view.findViewById(R.id.btn_quote_cancel).setOnClickListener(v -> {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onCancelClick();
            }
        });
        // The checks run price first: if the price is empty, only "请输入报价单价" is shown, even when
        // the amount is empty too.
        view.findViewById(R.id.btn_quote_confirm).setOnClickListener(v -> {
            String price = etPrice.getText().toString().trim();
            String amount = etAmount.getText().toString().trim();
            // Whatever NumberUtils.isNumber rejects stops here, before anything is parsed.
            if (!NumberUtils.isNumber(price)) {
                ToastUtil.showMsg("请输入报价单价");
                return;
            }
            if (!NumberUtils.isNumber(amount)) {
                ToastUtil.showMsg("请输入承运数量");
                return;
            }
            // Dismissed only after both fields pass, so a failed check leaves the user's input in
            // place.
            dismiss();
            if (onButtonClickListener != null) {
                // The same trimmed strings that were checked are parsed here.
                onButtonClickListener.onConfirmClick(Double.parseDouble(price), Double.parseDouble(amount));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        // Runs after super.onStart has shown the dialog, when its window is available to resize.
        super.onStart();
        // Without this the window wraps its content and the inputs come out narrow.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
