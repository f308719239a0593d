/*
 * A mutable triple made of an int enable value and two doubles, digits and cardinality. The
 * constructor takes cardinality as an int and widens it to a double, while setCardinality accepts
 * any double.
 */
package com.dramelio.recoposorder.mvvm.model.bean;

public class Rounding {
    private int enable;
    private double digits;
    private double cardinality;

    public Rounding(int enable, double digits, int cardinality) {
        this.enable = enable;
        this.digits = digits;
        this.cardinality = cardinality;
    }

	public double getCardinality() {
		return cardinality;
	}

	public double getDigits() {
		return digits;
	}

	public int getEnable() {
		return enable;
	}

	public void setCardinality(double cardinality) {
		this.cardinality = cardinality;
	}

	public void setDigits(double digits) {
		this.digits = digits;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}
}
