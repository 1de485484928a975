/*
 * Drives an on-screen keyboard for one EditText: each typed key writes a mask character into the
 * field while the real text is built in the static typedText, which every instance shares. show
 * attaches the English layout and the key listener. The listener deletes, moves the cursor,
 * toggles case, and switches between the English layout and two symbol pages. Whenever a layout is
 * shown, assignKeys shuffles the digit labels and the given code array and rewrites the keys'
 * labels and codes, so key positions differ each time. The capsLock and shifted flags record which
 * layout and case the next switch restores.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.security;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import evtenia.net.mobile.unicom.unicomlearning.R;

//安全键盘
public class SecureKeyboard {
    private Activity activity;
    private Context context;
    private KeyboardView keyboardView;//带按键的键盘视图
    private EditText inputField;//编辑文本框
    private Keyboard symbolKeyboard;
    private Keyboard symbolShiftKeyboard;
    private Keyboard englishKeyboard;
    private Map<CharSequence, Integer> labelToCode;
    private Map<Integer, CharSequence> codeToLabel;
    //英文字母混乱键盘，即lowerCodes里面的自负没有按斤逐个返回编号而是随机返回编号
    public static String typedText = "";
    public boolean shifted = false;//是否处于符号键盘
    public boolean capsLock = false;
    public boolean randomized = true;//随机设置
    //符号键盘第一页
    int[] digitCodes = {33,34,35,36,37,38,39,40,41,42,45,47,58,59,61,63,64};
    //符号配置
    int[] symbolCodes = {126,177,215,247,8226,176,96,180,123,125,169,163,8364,94,174,165,95,43,91,93,161,60,62,162,124,92,191};
    //小写英文字母
    int[] lowerCodes = {113,119,101,114,116,121,117,105,111,112,97,115,100,102,103,104,106,107,108,122,120,99,118,98,110,109};
    //大写字母
    int[] upperCodes = {81,87,69,82,84,89,85,73,79,80,65,83,68,70,71,72,74,75,76,90,88,67,86,66,78,77};

    /**
     * The activity's layout must hold a KeyboardView with id keyboard_view; the three Keyboard
     * layouts are loaded once here and later mutated by label and code changes.
     */
    public SecureKeyboard(Activity activity, Context context,EditText inputField){
        this.activity = activity;
        this.context = context;
        this.inputField = inputField;

        englishKeyboard = new Keyboard(this.context,R.xml.english);
        symbolKeyboard = new Keyboard(this.context,R.xml.symbols);
        symbolShiftKeyboard = new Keyboard(this.context,R.xml.symbols_shift);

        keyboardView = (KeyboardView) this.activity.findViewById(R.id.keyboard_view);

        labelToCode = new HashMap<CharSequence, Integer>();
        codeToLabel = new HashMap<Integer, CharSequence>();
    }

    /**
     * 监听键盘
     */
    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = inputField.getText();
            int start = inputField.getSelectionStart();
            //Hide键盘
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                hide();
            //删除判断
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        // E.g. cursor 3 and typedText abcd: the field loses its third mask and
                        // typedText becomes abd; typedText is left as is when it is shorter than
                        // the cursor position.
                        editable.delete(start - 1, start);
                        if(typedText.length()>=start){
                            typedText = typedText.substring(0,start-1) + typedText.substring(start);
                            Log.v("keyvalue",String.valueOf(typedText.length()));
                        }
                    }
                }
            //大写和小写切换开关
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                // toggleCase rewrites labels and codes on englishKeyboard itself, and setting the
                // keyboard again makes the view redraw the changed keys.
                toggleCase();
                keyboardView.setKeyboard(englishKeyboard);
            //英文字母与符号键盘切换
            } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
                // shifted true means a symbol page is showing, so this returns to English in the
                // case capsLock records; otherwise it opens symbol page one.
                if (shifted) {
                    shifted = false;
                    keyboardView.setKeyboard(englishKeyboard);
                    if (capsLock) {
                        assignKeys(englishKeyboard, upperCodes);
                    } else {
                        assignKeys(englishKeyboard, lowerCodes);
                    }
                } else {
                    shifted = true;
                    keyboardView.setKeyboard(symbolKeyboard);//设定数字符号键盘
                    assignKeys(symbolKeyboard, digitCodes);//随机分配符号键盘第一页的编号
                    if(primaryCode == -102){
                        keyboardView.setKeyboard(symbolShiftKeyboard);
                        assignKeys(symbolShiftKeyboard, symbolCodes);//返回符号键盘　编号
                    }
                }
            //左右移动
            } else if (primaryCode == 57419) {
                if (start > 0) {
                    inputField.setSelection(start - 1);
                }
            } else if (primaryCode == 57421) {
                if (start < inputField.length()) {
                    inputField.setSelection(start + 1);
                }
            //快捷切换
            } else if (primaryCode == -102) {
                // Page switch between the two symbol layouts: the current layout's key labelled
                // 1/2 or 2/2 tells which page is showing, and the other page is loaded with
                // freshly shuffled codes.
                List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
                for (Keyboard.Key key : keys) {
                    if (key.label != null && key.label.toString().equals("1/2")) {
                        //一页切换到二页
                        keyboardView.setKeyboard(symbolShiftKeyboard);
                        assignKeys(symbolShiftKeyboard, symbolCodes);
                        break;
                    } else if (key.label != null && key.label.toString().equals("2/2")) {
                        //二页切换到一页
                        keyboardView.setKeyboard(symbolKeyboard);
                        assignKeys(symbolKeyboard, digitCodes);
                        break;
                    }
                }
            }  else {
               // Any other code is treated as a character: the field gets a mask at the cursor,
               // and the real character goes into typedText at the same index, clamped to its
               // length.
               editable.insert(start, Character.toString('\u25CF'));//在光标位置插入掩码字符
                int pos = Math.min(start, typedText.length());
                typedText = typedText.substring(0, pos) + Character.toString((char) primaryCode) + typedText.substring(pos);//明文
            }
        }

        @Override
        public void onText(CharSequence charSequence) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    //判断大小切换
    private void toggleCase() {
        //获取　英文键盘的键值传递到集合中
        List<Keyboard.Key> keys = englishKeyboard.getKeys();
        // Each letter key's label changes case and its code shifts by 0x20, e.g. q at 113 becomes
        // Q at 81; keys whose label is not a letter stay as they are.
        if (capsLock) {
            //大写切小写
            capsLock = false;//小写锁定
            for(Keyboard.Key key: keys) {
                //每个集合按键中把值取出来循环找到大写把大写
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toLowerCase();//转换为小写
                    key.codes[0] =  key.codes[0] + 0x20;//ASCII码里面的小写字母比大写字母多32位
                }
            }
        } else {
            //小写切大写
            capsLock = true;//大写锁定
            for(Keyboard.Key key: keys) {
                if (key.label != null && isLetter(key.label.toString())) {
                    key.label = key.label.toString().toUpperCase();//转换为大写
                    key.codes[0] =  key.codes[0] - 0x20;//ASCII码里面的小写字母比大写字母多32位
                }
            }
        }
    }

    //键盘显示
    public void show() {
        // Only a hidden view is set up, so repeated calls while it is visible do not reshuffle the
        // keys.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.setKeyboard(englishKeyboard);//自动定义英文键盘
            if (capsLock) {
                assignKeys(englishKeyboard, upperCodes);//返回大写字母
            } else {
                assignKeys(englishKeyboard, lowerCodes);//返回小写字母
            }
            keyboardView.setEnabled(true);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setOnKeyboardActionListener(keyListener);//设置按键监听
        }
    }

    //隐藏键盘
    public void hide() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    //判断是否是英文字母
    private boolean isLetter(String str) {
        return "abcdefghijklmnopqrstuvwxyz".indexOf(str.toLowerCase()) > -1;
    }

    //分配键值,把随机的键值放键盘里随机位置并且键值文本和编号都是随机的给外界用户
    private void assignKeys(Keyboard keyboard, int[] codes) {

        // The keyboard must have at most ten digit keys, each digit label present on it, and no
        // more other character keys than codes has entries, or an index or map lookup fails.
        List<Keyboard.Key> keys = keyboard.getKeys();
        int[] digits = shuffleDigits();
        shuffleByRandomKeys(codes);

        // The maps are rebuilt from the keys' current labels and codes, so they describe the
        // layout as it stands before this reassignment.
        labelToCode.clear();//清空数据
        codeToLabel.clear();//清空数据

        for (Keyboard.Key key: keys) {
            labelToCode.put(key.label, key.codes[0]);
            codeToLabel.put(key.codes[0], key.label);
        }

        int i = 0, j = 0;

        for (int k = 0; k < keys.size(); k++) {
            // Digit keys, codes 48 to 57, take the next shuffled digit as label and the code some
            // key had for that label, keeping label and code paired.
            if (keys.get(k).codes[0] >= 48 && keys.get(k).codes[0] <= 57) {
                keys.get(k).label = String.valueOf(digits[i]).subSequence(0, 1);
                keys.get(k).codes[0] = labelToCode.get(keys.get(k).label);
                i++;
            }
            else if (keys.get(k).codes[0] <= 0 || keys.get(k).codes[0] == 32 || keys.get(k).codes[0] == 44 || keys.get(k).codes[0] == 46){
                continue;  //继续循环
            }
            else {
                // Other keys take the shuffled codes in order, and each label is the one
                // previously attached to that code, so the label follows the code.
                keys.get(k).codes[0] = codes[j];
                keys.get(k).label = codeToLabel.get(keys.get(k).codes[0]);
                j++;
            }
        }
    }

    //数字键盘上数字的随机位置分布数字文本分布
    private int[] shuffleDigits() {
        // Fills a permutation of 0 to 9: the array starts all zero, the first draw of 0 leaves the
        // current slot at that default, and later draws are kept only if the value is not yet
        // present.
        Random R = new SecureRandom();
        boolean found_new;
        boolean zero_seeded = true;
        int[] new_num = new int[10];

        for (int i = 0; i < 10; i++) {
            found_new = false;
            boolean keep_searching = true;
            while (keep_searching) {
                int next_num = R.nextInt(10);
                if (next_num == 0 && zero_seeded) {
                    //0 是数组默认值，本位置留给 0，本轮结束后退出
                    keep_searching = false;
                    zero_seeded = false;
                }
                for (int j = 0; j < new_num.length; j++) {
                    if (next_num == new_num[j]) {
                        found_new = false;
                        break;
                    }
                    found_new = true;
                }
                if (found_new) {
                    new_num[i] = next_num;
                    break;
                }
            }
        }
        return new_num;
    }

    //随机产生符号将键值随机分配
    private void shuffleByRandomKeys(int[] codes){

        int[] array = codes;
        int len = array.length;
        // Each code gets a random key from 1 to len³ (1 to 17576 for 26 letters), and a bubble
        // sort on the keys carries the codes with them; equal keys keep their order.
        int max= len*len*len;
        int[] temp = randomArray(1,max,len);
        for (int i= len-1; i > 0; i--) {
            for (int j = 0; j < i; j++) {
                if (temp[j] > temp[j+1]) {
                    int t = array[j];
                    array[j] = array[j+1];
                    array[j+1] = t;
                    t = temp[j];
                    temp[j] = temp[j+1];
                    temp[j+1] = t;
                }
            }
        }
    }

    //产生区间内的随机数
    private static int[] randomArray(int min,int max,int n){

        if (min > max) {
            int t = min;
            min = max;
            max = t;
        }
        Random rd = new SecureRandom();

        int[] returnValue = new int[n];
        for (int i = 0; i < returnValue.length; i++) {
            // nextDouble in [0,1) scaled by max−min+1 and truncated gives an integer from min to
            // max inclusive.
            returnValue[i] = (int) (rd.nextDouble() * (Math.abs(max - min) + 1)) + min;
        }
        return returnValue;

    }

}
