/*
 * Holds the id, name and image name that one list row needs, filled either field by field or in
 * one step from a FoodElement.
 */
package heb.apps.berakhot.food;

public class FoodListItem {
	private int id;
	private String foodName;
	private String foodImageName;

	
	public FoodListItem(){
		// Until the setters run, an unfilled item has id -1 and null strings.
		id=-1;
		foodName=null;
		foodImageName=null;
	}
	
	public FoodListItem(int id,String foodName,String foodImageName){
		this.id=id;
		this.foodName=foodName;
		this.foodImageName=foodImageName;
	}
	
	
	public String getFoodName() {
		return foodName;
	}
	public void setFoodName(String foodName) {
		this.foodName = foodName;
	}

	public String getFoodImageName() {
		return foodImageName;
	}

	public void setFoodImageName(String foodImageName) {
		this.foodImageName = foodImageName;
	}
	
	/**
	 * Any exception from parsing the element's id reaches the caller.
	 */
	public static FoodListItem createFromFoodElement(FoodElement fe) throws Exception{
		FoodListItem foodListItem=new FoodListItem();
		foodListItem.setId(fe.getId());
		foodListItem.setFoodName(fe.getName());
		foodListItem.setFoodImageName(fe.getImageName());
		return foodListItem;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
