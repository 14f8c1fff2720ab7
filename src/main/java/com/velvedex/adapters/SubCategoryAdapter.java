/*
 * Shows a list of billers, each with a name and an image loaded by Glide. Tapping a row's card
 * starts BillDetailsActivity with that biller's id, category, image, name and code as extras. A
 * separate SelectOperator callback can be registered to receive a position from the holder's touch
 * and click handlers.
 */
package com.velvedex.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvedex.R;
import com.velvedex.activities.BillDetailsActivity;
import com.velvedex.pojoclass.SubCategoryData;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {

   Context context;
   List<SubCategoryData> operatorDataArrayList;
   SelectOperator selectOperator;
   /**
    * Overwritten on every bind with the code of the row just bound, so it holds whichever row
    * bound most recently, not a selected biller.
    */
   String mMode;
   public SubCategoryAdapter(Context context, List<SubCategoryData> operatorDataArrayList) {

       this.context = context;
       this.operatorDataArrayList=operatorDataArrayList;
   }

   /**
    * The callback must be set before the holder's onTouch or onClick runs, since both call it
    * without a null check.
    */
   public void ChooseOperator(SelectOperator selectOperator){

       this.selectOperator=selectOperator;
   }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bbps_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        holder.operatorname.setText(operatorDataArrayList.get(position).getBillername());
        mMode=operatorDataArrayList.get(position).getBillercode();

        // The image address is a fixed base path with the item's imageurl value appended directly.
        Glide.with(context).load("http://operator-images.example/images/Recharge/Operators/" + operatorDataArrayList.get(position).getImageurl()).into(holder.operatorImage);


        // The click uses the position captured when this row was bound, so the item it reads is
        // the one at that index at click time.
        holder.layout_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The five extras are sent under these exact keys: biller id, category id, image
                // name, display name and biller code.
                Intent intent = new Intent(context, BillDetailsActivity.class);
                intent.putExtra("biller_id",operatorDataArrayList.get(position).getBillerid());
                intent.putExtra("category",operatorDataArrayList.get(position).getCategoryId());
                intent.putExtra("category_image",operatorDataArrayList.get(position).getImageurl());
                intent.putExtra("category_txt",operatorDataArrayList.get(position).getBillername());
                intent.putExtra("operator",operatorDataArrayList.get(position).getBillercode());

                context.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return operatorDataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener{
        private TextView operatorname;
        private ImageView operatorImage;
        private RelativeLayout layout_card;


        public MyViewHolder(View itemView) {
            super(itemView);

            operatorname = itemView.findViewById(R.id.title1);
            operatorImage = itemView.findViewById(R.id.list_image1);
            layout_card = itemView.findViewById(R.id.layout_card);
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1), and that value is
            // passed to the callback unchanged.
            int clickedPosition = getAdapterPosition();
            selectOperator.selectOperatorfromlist(clickedPosition);
            // Returning true consumes the touch event, so no further handling of it follows.
            return true;
        }

        @Override
        public void onClick(View view) {
            int clickedPosition = getAdapterPosition();
            selectOperator.selectOperatorfromlist(clickedPosition);
        }
    }

    public interface SelectOperator {
        void selectOperatorfromlist(int position);
    }
}
