/*
 * Represents a posted item tied to a product, with its title, content, view count, creation time,
 * product name, price and thumbnail, a photo list, and the poster's head image and store name.
 * Besides storage, it offers time formatting helpers. formatCreateTimeFormUI parses a timestamp
 * string and hands the milliseconds to format, which picks a clock time, a relative-day word or a
 * month-day depending on how far back the time falls from today's midnight. The
 * distanceOfTimeInWords pair turns the gap between two dates into minutes, hours or days ago, and
 * falls back to a formatted date past a day limit. None of these helpers read or change the
 * fields.
 */
package com.talvira.sellershop.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DynamicBean implements Serializable {

    private String Id; //表示商品与动态关系Id
    private String Title; //动态标题
    private String Content; //动态内容
    private int BrowseNumber; //浏览次数
    private String CreateTime; //动态创建时间
    private String GoodsName; //商品名称
    private String SalePrice; //商品零售价格
    private String GoodsThumb; //商品缩略图
    /**
     * Null until set. Entries are inner PhotoListBean instances, each bound to an enclosing
     * DynamicBean.
     */
    private List<PhotoListBean> PhotoList;
    private String HeadImg;
    private String StoreName;

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getBrowseNumber() {
        return BrowseNumber;
    }

    public void setBrowseNumber(int BrowseNumber) {
        this.BrowseNumber = BrowseNumber;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String SalePrice) {
        this.SalePrice = SalePrice;
    }

    public String getGoodsThumb() {
        return GoodsThumb;
    }

    public void setGoodsThumb(String GoodsThumb) {
        this.GoodsThumb = GoodsThumb;
    }

    public List<PhotoListBean> getPhotoList() {
        return PhotoList;
    }

    public void setPhotoList(List<PhotoListBean> PhotoList) {
        this.PhotoList = PhotoList;
    }

    /**
     * 将"yyyy-MM-dd HH:mm:ss"格式的时间字符串格式化为显示文本, 解析失败时原样返回.
     *
     * @param createtime 传入的时间格式必须类似于2017-02-07 18:00:00这种格式.
     */
    public String formatCreateTimeFormUI(String createtime) {
        // Starts with the input so that the raw string is returned when parsing throws.
        String time = createtime;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // Parsing follows the default locale and time zone of the SimpleDateFormat.
            Date d2 = df.parse(createtime);
            time = format(d2.getTime());
            // Writes the parsed date to standard output on every successful call.
            System.out.println(d2);
        } catch (ParseException e) {
            // Only ParseException is caught here, so time keeps the unparsed input.
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 时间戳格式化
     */
    public String format(long time) {
        long now = System.currentTimeMillis();
        // The midnight value below subtracts the elapsed hours, minutes and seconds from now; at
        // 14:30:15 that is (50400 + 1800 + 15) * 1000 ms, which lands on today's start.
        Date nowDate = new Date(now);
        // 凌晨
        long t2 = now - (nowDate.getHours() * 60 * 60 + nowDate.getMinutes()
                * 60 + nowDate.getSeconds()) * 1000;
        // Any time at or after today's midnight, including future times, shows as clock time; for
        // example, 09:05 today gives "09:05".
        if (time >= t2) { // 这个时间发送时间大于今天凌晨
            SimpleDateFormat resultFormat = new SimpleDateFormat(
                    "HH:mm");
            return resultFormat.format(new Date(time));
        }
        // 不是今天，那么往前推一天
        t2 = t2 - (24 * 60 * 60 * 1000);
        // 24*60*60*1000 is 86,400,000, which fits in an int, so the step back one day does not
        // overflow before widening to long.
        if (time >= t2) {
            // Covers the whole previous calendar day; for example, yesterday at 20:00 returns
            // "昨天".
            return "昨天";
        }
        // 再往前推一天

        t2 -= (24 * 60 * 60 * 1000);
        // The window is now the day before yesterday, so a time two calendar days back returns
        // "前天".
        if (time >= t2) {
            return "前天";
        }
        // Anything older shows only month and day, so the year is not shown.
        SimpleDateFormat resultFormat = new SimpleDateFormat(
                "MM-dd");
        return resultFormat.format(new Date(time));
    }

    /**
     * 将日期方便阅读化
     */
    public String distanceOfTimeInWords(Date date) {
        // Measures against the current time, uses a 7-day limit, and falls back to the full
        // date-time pattern.
        return distanceOfTimeInWords(date, new Date(), "yyyy-MM-dd HH:mm:ss", 7);
    }

    /**
     * The expire parameter is a day count; gaps up to expire * 1440 minutes are worded as days.
     */
    public String distanceOfTimeInWords(Date fromDate, Date toDate,
                                        String format, int expire) {
        long from = fromDate.getTime();
        long to = toDate.getTime();
        // Integer division truncates toward zero, so 59.9 seconds gives 0 minutes and 150.5
        // minutes gives 150.
        long minutes = (to - from) / (1000 * 60);
        // Zero covers any gap under a minute, including a future date less than a minute ahead.
        if (minutes == 0) {
            return "几秒钟前";
        } else if (minutes >= 1 && minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes >= 60 && minutes < 1440) {
            return (minutes / 60) + "小时前";
        } else if (minutes >= 1440 && minutes <= expire * 1440) {
            return (minutes / 1440) + "天前";
        }
        // This branch is reached for gaps beyond the limit and for future dates at least a minute
        // ahead; it formats fromDate with the given pattern.
        SimpleDateFormat resultFomat = new SimpleDateFormat(format);
        return resultFomat.format(fromDate);
    }


    /**
     * Non-static inner class, so each instance needs an enclosing DynamicBean and holds a
     * reference to it, which Java serialization also writes out.
     */
    public class PhotoListBean implements Serializable {

        private String ThumbnailUrl;

        public String getThumbnailUrl() {
            return ThumbnailUrl;
        }

        public void setThumbnailUrl(String ThumbnailUrl) {
            this.ThumbnailUrl = ThumbnailUrl;
        }
    }
}
