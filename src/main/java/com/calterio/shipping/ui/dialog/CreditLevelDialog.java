/*
 * Shows the credit-level rules as a list in a dialog fragment. newInstance puts a copy of the
 * rules into the arguments. onCreateView reads them back and hands them to a LevelDescAdapter
 * behind a vertical RecyclerView, and the close button dismisses the dialog. onStart widens the
 * window to the screen width once the dialog is showing.
 */
package com.calterio.shipping.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.LevelRuleInfoBean;
import com.calterio.shipping.ui.mine.adapter.LevelDescAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用等级说明弹窗
 * Lists every credit level with its description; "我知道了" closes it.
 */
public class CreditLevelDialog extends DialogFragment {

    /**
     * Shared by newInstance, which writes the list, and onCreateView, which reads it.
     */
    private static final String INTENT_RULE_LIST_KEY = "intent_rule_list_key";

    /**
     * The rules go into the arguments as a Serializable list, so they survive a recreation.
     */
    public static CreditLevelDialog newInstance(List<LevelRuleInfoBean> ruleInfoBeans) {
        CreditLevelDialog dialog = new CreditLevelDialog();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because a Bundle needs a Serializable value; later
        // changes to the caller's list therefore do not reach the dialog.
        args.putSerializable(INTENT_RULE_LIST_KEY, new ArrayList<>(ruleInfoBeans));
        dialog.setArguments(args);
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "CreditLevelDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the dialog title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_credit_level, container, false);
        // The unchecked cast holds because newInstance stores nothing but an ArrayList of
        // LevelRuleInfoBean under this key.
        List<LevelRuleInfoBean> ruleInfoBeans = (List<LevelRuleInfoBean>) getArguments().getSerializable(INTENT_RULE_LIST_KEY);

        RecyclerView rcvLevelDesc = view.findViewById(R.id.rcvLevelDesc);
        rcvLevelDesc.setLayoutManager(new LinearLayoutManager(getContext()));
        LevelDescAdapter adapter = new LevelDescAdapter(getContext());
        rcvLevelDesc.setAdapter(adapter);
        adapter.setData(ruleInfoBeans);

        view.findViewById(R.id.btnLevelClose).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        // Sizing comes after super.onStart, which shows the dialog, so getDialog() and its window
        // are ready.
        super.onStart();
        // Without this the window wraps its content and the descriptions come out narrow.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
