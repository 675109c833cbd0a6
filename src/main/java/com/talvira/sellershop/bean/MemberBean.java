/*
 * Pairs an image address with a display name, and adds a static testData helper that builds a list
 * of sample members. For each of the size entries, testData draws one random index and uses it for
 * both of two parallel five-element arrays, so an entry's image and name always come from the same
 * position.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberBean implements Serializable {

    private String id;

    private String url;

    private String name;

    /**
     * Sets url and name only; id is left null.
     */
    public MemberBean(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves every field null.
     */
    public MemberBean() {

    }

    /**
     * A size of 0 or less skips the loop and returns an empty list.
     */
    public static List<MemberBean> testData(int size) {
        List<MemberBean> mMessageBeans = new ArrayList<>();

        String[] headImages = {
                "http://14544294.s21i.faiusr.com/2/ABUIABACGAAg-5m13gUo-P-d0QYwuAg4wwM.jpg",
                "http://14544294.s21i.faiusr.com/2/ABUIABACGAAgn5q13gUo2s2QJjDuBTi-Ag.jpg",
                "http://14544294.s21i.faiusr.com/2/ABUIABACGAAgnbSY3AUogPKqywEwuAg47QQ.jpg",
                "http://14544294.s21i.faiusr.com/2/ABUIABACGAAgp9-p2wUo-KWK9QIwuAg44AQ.jpg",
                "http://14544294.s21i.faiusr.com/2/ABUIABACGAAgpPbF2wUoguXmLzCgCzi4CA.jpg"
        };

        // Parallel to headImages by index. Both arrays must hold five entries, to match the
        // multiplier used when drawing the index.
        String[] names = {
                "速微 ",
                "新的开始",
                "第四届国际社群节-为什么火的是速微共享链？",
                "链接未来 盛世共享 8月郑州新零售+共享经济研讨会圆满落幕",
                "强强联手！K大咖创始人.国际社群联盟主席李华先生&速微网络签署战略顾问合作协议"
        };


        for (int i = 0; i < size; i++) {

            String id = "" + i;

            // Math.random() lies in [0,1), so multiplying by 5 gives [0,5) and the int cast
            // truncates that to 0..4. For example, 0.87 × 5 = 4.35 becomes 4, so the index never
            // reaches 5 and stays within both arrays.
            int index = (int) (Math.random() * 5) + 0;
            String image = headImages[index];
            String name = names[index];

            mMessageBeans.add(new MemberBean(image, name));
        }

        return mMessageBeans;
    }
}
