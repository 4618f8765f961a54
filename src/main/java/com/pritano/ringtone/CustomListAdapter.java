/*
 * Builds each list row from four parallel lists: two titles and two image resource ids at the same
 * position. The superclass gets only the first title list, so the row count is its size, and the
 * other three lists must hold at least as many items. Rows are recycled through a holder stored as
 * the view's tag, so the child views are looked up only when a row is first inflated.
 */
package com.pritano.ringtone;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CustomListAdapter extends ArrayAdapter<String>
{
 //Values
 private List<String> titles1;
 private List<String> titles2;
 private List<Integer> icons1;
 private List<Integer> icons2;
 
 //Utility Variables
 private Activity context;
 private LayoutInflater layoutInflater;
 /**
  * Holds the views of whichever row is being bound; it is reassigned on every getView call.
  */
 private ListItemRow itemRow;
 
 public CustomListAdapter(Activity context, List<String> title1, List<String> title2 ,List<Integer> icon1 ,List<Integer> icon2) {
  super(context, R.layout.activity_list, title1);
  this.context = context;
  this.titles1 = title1;
  this.titles2 = title2;
  this.icons1 = icon1;
  this.icons2 = icon2;
 }
 
 public View getView(int position, View convertView, ViewGroup parent)
 {
  View rowView = convertView;
   
  if(rowView==null)
  {
   itemRow = new ListItemRow();
   layoutInflater = context.getLayoutInflater();
   rowView = layoutInflater.inflate(R.layout.list, null, true);
   
   itemRow.title1 = rowView.findViewById(R.id.title1);
   itemRow.title2 = rowView.findViewById(R.id.title2);
   itemRow.Icon1 = rowView.findViewById(R.id.imageView1);
   itemRow.Icon2 = rowView.findViewById(R.id.imageView2);
   rowView.setTag(itemRow);
  }  
  else 
  {
   itemRow = (ListItemRow)rowView.getTag();
  }
   
  itemRow.title1.setText(titles1.get(position));
  itemRow.title2.setText(titles2.get(position));
  itemRow.Icon1.setImageResource(icons1.get(position));
  itemRow.Icon2.setImageResource(icons2.get(position));
  
  Typeface type = Typeface.createFromAsset(context.getAssets(),"fonts/ITCKRIST.TTF"); 
  itemRow.title1.setTypeface(type);
  itemRow.title2.setTypeface(type);
  // setTextSize with a bare number uses scaled pixels, so 17 and 12 follow the user's font size
  // setting.
  itemRow.title1.setTextSize(17);
  itemRow.title2.setTextSize(12);
  return rowView;
 }
 
 //Utility Class to Get List Row Items
 private class ListItemRow
 {
  private TextView title1;
  private TextView title2;
  private ImageView Icon1;
  private ImageView Icon2;
 }
}
