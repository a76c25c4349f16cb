/*
 * Response wrapper for cart entries, each item Parcelable so it can be passed between screens in
 * an Intent or Bundle. writeToParcel and the Parcel constructor must write and read fields in
 * exactly the same order. The isSelect flag is part of the parcel, so a selection state survives
 * the hand-off.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppingCartBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Parcelable {

        public int pkId;
        public String color;
        public int goodsId;
        public String freight;
        public String shoppingCarId;
        public int userId;
        public String categoryName;
        public String goodsImgUrl;
        public long createdDate;
        public String size;
        public double price;
        public String style;
        public int goodsNum;
        public String goodsName;
        public String categoryId;
        public boolean isSelect;    //是否选中

        @Override
        public int describeContents() {
            // No file descriptors are written, so 0 is the correct flag value.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pkId);
            dest.writeString(this.color);
            dest.writeInt(this.goodsId);
            dest.writeString(this.freight);
            dest.writeString(this.shoppingCarId);
            dest.writeInt(this.userId);
            dest.writeString(this.categoryName);
            dest.writeString(this.goodsImgUrl);
            dest.writeLong(this.createdDate);
            dest.writeString(this.size);
            dest.writeDouble(this.price);
            dest.writeString(this.style);
            dest.writeInt(this.goodsNum);
            dest.writeString(this.goodsName);
            dest.writeString(this.categoryId);
            // Parcel has no plain boolean writer in this code path, so the flag is stored as one
            // byte, 1 or 0.
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        }

        /**
         * Keeps a no-argument constructor available alongside the Parcel one, which stops being
         * implicit once that one is declared.
         */
        public DataBean() {
        }

        /**
         * Reads fields in the same order writeToParcel writes them: int, string, int, then onward
         * to the trailing selection byte.
         */
        protected DataBean(Parcel in) {
            this.pkId = in.readInt();
            this.color = in.readString();
            this.goodsId = in.readInt();
            this.freight = in.readString();
            this.shoppingCarId = in.readString();
            this.userId = in.readInt();
            this.categoryName = in.readString();
            this.goodsImgUrl = in.readString();
            this.createdDate = in.readLong();
            this.size = in.readString();
            this.price = in.readDouble();
            this.style = in.readString();
            this.goodsNum = in.readInt();
            this.goodsName = in.readString();
            this.categoryId = in.readString();
            // Any non-zero byte counts as selected, matching the 1 written for true.
            this.isSelect = in.readByte() != 0;
        }

        /**
         * The Parcelable mechanism looks up this static CREATOR to rebuild instances and arrays
         * when unparcelling.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
