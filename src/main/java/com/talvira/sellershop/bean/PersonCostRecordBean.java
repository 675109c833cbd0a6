/*
 * Holds one cost record as a display date, name, time string and price. Its setters return this so
 * calls can be chained, as in new PersonCostRecordBean().setName(n).setPrice(p).
 */
package com.talvira.sellershop.bean;

public class PersonCostRecordBean {
    private String show_date;
    private String name;
    private String time;
    /**
     * price is a double and reads as 0.0 until set; the three strings read as null until set.
     */
    private double price;


    public PersonCostRecordBean setShowDate(String show_date) {
        this.show_date = show_date;
        return this;
    }

    public String getName() {
        return name;
    }

    public PersonCostRecordBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getTime() {
        return time;
    }

    public PersonCostRecordBean setTime(String time) {
        this.time = time;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public PersonCostRecordBean setPrice(double price) {
        this.price = price;
        return this;
    }

    public String getShowDate() {
        return show_date;
    }
}
