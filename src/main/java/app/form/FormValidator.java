/*
 * Checks one EditText against a Rule, which is an ordered list of regular expressions with
 * matching messages plus required and show-errors flags. The constructor checks the current text
 * once and then adds a TextWatcher, so every edit runs validate again. validate handles empty
 * input first. It then tests each pattern in order and stops at the first one that fails.
 * showResult stores the outcome in valid and errorMessage and, when the rule allows, shows it on
 * the field or on a separate TextView. The static factories supply preset rules for ids, codes,
 * emails, passwords and phones.
 */
package app.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.log2.DebugLog;

public class FormValidator {
    /**
     * Result of the latest check. Only showResult writes it; isValid and the empty-input path of
     * validate read it.
     */
    private boolean valid;
    /**
     * Message from the latest failure, or null after a pass.
     */
    public String errorMessage;

    /**
     * Passes a null error view, so messages appear through EditText.setError instead of a separate
     * TextView.
     */
    public FormValidator(EditText editText, Rule rule) {
        bind(editText, null, rule);
    }

    /**
     * Required field. Both patterns must match the whole text: the first allows 1 to 10 characters
     * of any kind, the second allows only letters and digits. The single message serves both
     * failures through the fallback in validate.
     */
    public static Rule idRule() {
        return new Rule() {
            @Override
            public String[] patterns() {
                return new String[]{"[\\s\\S]{1,10}", Patterns.alphanumPattern};
            }

            @Override
            public boolean showErrors() {
                return true;
            }

            @Override
            public boolean isRequired() {
                return true;
            }

            @Override
            public String[] messages() {
                return new String[]{"限10個英、數字母（目前是身分證號或臂章號碼）"};
            }
        };
    }

    /**
     * Same patterns and flags as idRule. Only the failure message comes from the caller.
     */
    public static Rule messageRule(String message) {
        return new Rule() {
            @Override
            public String[] patterns() {
                return new String[]{"[\\s\\S]{1,10}", Patterns.alphanumPattern};
            }

            @Override
            public boolean showErrors() {
                return true;
            }

            @Override
            public boolean isRequired() {
                return true;
            }

            @Override
            public String[] messages() {
                return new String[]{message};
            }
        };
    }

    /**
     * Optional field, so empty text passes. Otherwise the length must be 1 to 6, then only letters
     * and digits are allowed, and each check has its own message. For example, "ab12345" fails the
     * first pattern and shows the first message.
     */
    public static Rule codeRule() {
        return new Rule() {
            @Override
            public String[] patterns() {
                return new String[]{"[\\s\\S]{1,6}", Patterns.alphanumPattern};
            }

            @Override
            public boolean showErrors() {
                return true;
            }

            @Override
            public boolean isRequired() {
                return false;
            }

            @Override
            public String[] messages() {
                return new String[]{"請輸入1~6字英、數字母", "請避免使用特殊字元"};
            }
        };
    }

    /**
     * The first pattern needs some text, an @, more text, a dot and at least two more characters.
     * The second allows at most 30 word characters, @, dots, underscores and hyphens.
     */
    public static Rule emailRule() {
        return new Rule() {
            @Override
            public String[] patterns() {
                return new String[]{Patterns.emailPattern, "[\\w@\\._-]{1,30}+"};
            }

            @Override
            public boolean showErrors() {
                return true;
            }

            @Override
            public boolean isRequired() {
                return true;
            }

            @Override
            public String[] messages() {
                return new String[]{"不是正確的信箱格式", "30字以內，不能使用+)(*&^%$#!~...等字元"};
            }
        };
    }

    /**
     * Optional field. Allows up to 30 characters, with no parentheses, square brackets or
     * whitespace.
     */
    public static Rule passwordRule() {
        return new Rule() {
            @Override
            public String[] patterns() {
                return new String[]{"[\\s\\S]{1,30}", Patterns.noBracketPattern};
            }

            @Override
            public boolean showErrors() {
                return true;
            }

            @Override
            public boolean isRequired() {
                return false;
            }

            @Override
            public String[] messages() {
                return new String[]{"限30個英、數、符號", "請避免使用特殊字元"};
            }
        };
    }

    /**
     * Required field. Length is checked before the character set, so "12345" shows the length
     * message.
     */
    public static Rule phoneRule() {
        return new Rule() {
            @Override
            public String[] patterns() {
                return new String[]{"[\\d-_\\(\\)]{7,10}", "[\\d-_\\(\\)]*"};
            }

            @Override
            public boolean showErrors() {
                return true;
            }

            @Override
            public boolean isRequired() {
                return true;
            }

            @Override
            public String[] messages() {
                return new String[]{"7~10字，不是正確的電話格式", "不能使用+)(*&^%$#@!~...等字元"};
            }
        };
    }

    /**
     * Returns true when value is null or empty, after reporting the result itself: a failure with
     * a fixed message if the rule is required, otherwise a pass. validate then returns valid,
     * which this call has just set.
     */
    private boolean handleEmpty(String value, EditText editText, TextView resultView, Rule rule) {
        if (value == null || "".equals(value)) {  // 字串空白
            if (rule.isRequired()) {
                showResult(editText, resultView, false, "該欄位必填", rule);
            } else {
                showResult(editText, resultView, true, null, rule);
            }
            return true;
        }
        return false;
    }

    /**
     * 需檢測框與錯誤顯示格一對一
     */
    private void bind(final EditText editText, final TextView errorView, final Rule rule) {
        // If either argument is null, nothing is bound and valid stays false.
        if (editText == null || rule == null)
            return;
        String value = editText.getText().toString();
        // Checking before the watcher is attached makes valid reflect any text already present, so
        // isValid is correct before the first edit.
        validate(value, editText, errorView, rule);
        responseUserInput(editText, errorView, rule);
    }

    private void responseUserInput(final EditText editText, final TextView errorView, final Rule rule) {  // 當表格資料被改變時:
        editText.addTextChangedListener(new TextWatcher() {  // 處理EditText輸入狀態改變
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {  //s 是 input 框內容改變後的整個字串
                // afterTextChanged receives the whole text after the edit, so each keystroke
                // checks the full value again.
                String value = s.toString();
                validate(value, editText, errorView, rule);
            }
        });
    }

    private void showResult(EditText et, TextView tv, boolean valid, String text, Rule rule) {  // 記錄驗證結果，並依設定顯示是否通過與錯誤原因
        // State is saved before the showErrors check, so isValid stays correct even when display
        // is turned off.
        FormValidator.this.valid = valid;
        FormValidator.this.errorMessage = text;
        DebugLog.logDefault("資料:" + valid + "  錯誤" + text);
        if (!rule.showErrors())
            return;
        // Without an error TextView, the message goes to the field's own error popup; null clears
        // that popup.
        if (tv == null) {
            if (valid)
                et.setError(null);
            else
                et.setError(text);
        } else {
            if (valid) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
            }
        }
    }

    /**
     * Callers can run a check by hand, for example on submit. It updates the same valid state that
     * isValid reads.
     */
    public boolean validate(String value, EditText editText, TextView resultView, Rule rule) {
        // Clears the old display first. showResult returns early when showErrors is false, so
        // without this an old error could stay on screen after a pass.
        editText.setError(null);
        if (resultView != null) {
            resultView.setVisibility(View.GONE);
        }
        if (handleEmpty(value, editText, resultView, rule)) {
            return valid;
        }
        String[] patterns = rule.patterns();
        String[] messages = rule.messages();
        // The first pattern that fails decides the message, and later patterns are not tried. For
        // example, emailRule given "a@b" fails pattern 0 and shows message 0.
        for (int j = 0; j < patterns.length; j++) {
            if (!Patterns.matches2(value, patterns[j])) {  // 不符合該位置項的規則時
                if (messages == null || messages.length == 0) {  // 項目沒有錯誤信息陣列
                    showResult(editText, resultView, false, "請輸入正確資料", rule);
                } else {
                    try {
                        showResult(editText, resultView, false, messages[j], rule);  // 假設信息與規則一一對應，能回傳枚舉到的錯誤
                    } catch (Exception e) {
                        // Reached when messages is shorter than patterns and the index throws.
                        // messages[0] is used instead, as with idRule's one message for two
                        // patterns.
                        showResult(editText, resultView, false, messages[0], rule);
                    }
                }
                return false;
            }
        }
        showResult(editText, resultView, true, null, rule);
        return true;
    }

    public boolean isValid() {
        return valid;
    }

    public interface Rule {  // 輸入欄位的驗證規則
        String[] patterns();   // 依序檢查的正規表示式
        String[] messages();   // 與 patterns 依序對應的錯誤訊息

        /**
         * When true, empty input fails with a fixed message; when false, empty input passes.
         */
        boolean isRequired();

        /**
         * When false, results are still stored but nothing is shown.
         */
        boolean showErrors();
    }

}
