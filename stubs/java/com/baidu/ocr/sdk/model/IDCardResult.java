// Stand-in for the Baidu OCR SDK (not rebuilt here): the fields read from an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final Word name;
    private final Word gender;
    private final Word address;
    private final Word idNumber;

    public IDCardResult(String name, String gender, String address, String idNumber) {
        this.name = new Word(name);
        this.gender = new Word(gender);
        this.address = new Word(address);
        this.idNumber = new Word(idNumber);
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
