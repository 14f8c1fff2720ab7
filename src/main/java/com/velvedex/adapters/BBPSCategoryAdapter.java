/*
 * Shows bill-payment categories in a RecyclerView, each row with its name and an icon chosen by
 * category id. Tapping a row starts SubCategoryListActivity with the row's category id under the
 * "category" extra, so the next screen works from the id alone. The holder also forwards touches
 * and clicks on itself, as an adapter position, to a SelectOperator listener given through
 * ChooseOperator.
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

import com.velvedex.R;
import com.velvedex.activities.SubCategoryListActivity;
import com.velvedex.pojoclass.BBPSData;

import java.util.List;

public class BBPSCategoryAdapter extends RecyclerView.Adapter<BBPSCategoryAdapter.MyViewHolder> {

    List<BBPSData> operatorDataArrayList;
    Context context;
    SelectOperator selectOperator;
    public BBPSCategoryAdapter(Context context, List<BBPSData> categories) {
        this.context = context;
        this.operatorDataArrayList = categories;
    }

    /**
     * Overwritten on every bind with that row's category name. It therefore holds whichever row
     * was bound last, which depends on scrolling, not on which row was tapped.
     */
    String mMode;

    public void ChooseOperator(SelectOperator selectoperator){
        this.selectOperator = selectoperator;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bbps_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.operatorname.setText(operatorDataArrayList.get(position).getCategoryname());

        mMode = operatorDataArrayList.get(position).getCategoryname();

        // The icon is picked by category id; only ids 4, 5, 6, 7, 8 and 16 have an image, any
        // other id shows none (not the icon of the row this holder showed before).
        holder.operatorImage.setImageDrawable(null);
        // The checks are separate ifs on distinct ids, so at most one sets an image; e.g. id 7
        // shows the gas icon.
        if(operatorDataArrayList.get(position).getCategoryid() == 6)
        {
            holder.operatorImage.setImageResource(R.drawable.catelectricity);
        }

        if(operatorDataArrayList.get(position).getCategoryid() == 7)
        {
            holder.operatorImage.setImageResource(R.drawable.catgas);
        }

        if(operatorDataArrayList.get(position).getCategoryid() == 5)
        {
            holder.operatorImage.setImageResource(R.drawable.catinsurance);
        }

        if(operatorDataArrayList.get(position).getCategoryid() == 4)
        {
            holder.operatorImage.setImageResource(R.drawable.android);
        }

        if(operatorDataArrayList.get(position).getCategoryid() == 8)
        {
            holder.operatorImage.setImageResource(R.drawable.water);
        }

        if(operatorDataArrayList.get(position).getCategoryid() == 16)
        {
            holder.operatorImage.setImageResource(R.drawable.color_landline);
        }

        holder.layout_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // context is what starts the activity, so it should be an Activity context for
                // startActivity to work without FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(context, SubCategoryListActivity.class);
                // The id is read at click time from the list by the bound position. The receiver
                // must read it with the getter that matches getCategoryid's type.
                intent.putExtra("category",operatorDataArrayList.get(position).getCategoryid());

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return operatorDataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener, View.OnClickListener {
        private TextView operatorname;
        private ImageView operatorImage;
        private RelativeLayout layout_card;



        public MyViewHolder(View view) {
            super(view);
            operatorname = (TextView) view.findViewById(R.id.title1);
            operatorImage = (ImageView) view.findViewById(R.id.list_image1);
            layout_card = (RelativeLayout) view.findViewById(R.id.layout_card);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is not
            // laid out or has been removed, so the listener must cope with -1.
            int pos = getAdapterPosition();
            selectOperator.selectOperatorfromlist(pos);

            // Returning true consumes the touch, so the view's own click handling does not also
            // run for that gesture.
            return true;
        }

        @Override
        public void onClick(View v) {

                int pos = getAdapterPosition();
                selectOperator.selectOperatorfromlist(pos);
        }
    }


    /**
     * Receives the adapter position of the touched or clicked row; ChooseOperator must set it
     * first.
     */
    public interface SelectOperator{
        void selectOperatorfromlist(int operatorPosition);

    }

}
