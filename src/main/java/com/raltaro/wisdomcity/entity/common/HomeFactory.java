/*
 * Supplies fixed int arrays as public static fields, read without creating an instance; the class
 * holds no logic. Being static and non-final, each array is one shared object, so assigning a new
 * array or overwriting an element changes what every later reader sees.
 */
package com.raltaro.wisdomcity.entity.common;

public class HomeFactory {
    public static  int[] imageUrls={2131232370}; //顶部图片
    //易办图片
    public static  int[] imageUrlsYB={2131232356,2131232365,
                                2131232354,2131232332,2131232394,2131232392};
    //，其他菜单


    public static  int[] imageUrlsTopMenu={2131232286,2131232157,2131232250,
            2131232307,2131232268,2131232317};
    /**
     * Contains every value of imageUrlsTopMenu except 2131232307, plus three others, eight values
     * in all.
     */
    public static  int[] imageUrlsTopMenu_zhxl={2131232286,2131232157,
            2131232189,2131232153,2131232250,
            2131232268,2131232317,2131232199};

   //图标menu
    public static int[] imageUrlsMoreMenu={2131624296, 2131624299,
                                    2131624298, 2131624302};
    /**
     * Its single value is also the last entry of imageUrlsMoreMenu.
     */
    public static int[] imageUrlsMoreMenu_zhps={2131624302};
            //人员menu
    public static  int[] imageUrlsPeopleMenu_zhxl_common ={  2131624254,
            2131624255,2131624247,
            2131624229, 2131624267,2131624232,2131624268,2131624051};

    public static  int[] imageUrlsPeopleMenu_zhps_common ={
            2131624254, 2131624255,
            2131624247,2131624229,
            2131624232, 2131624051};

    /**
     * Holds the same six values in the same order as imageUrlsPeopleMenu_zhps_common but is a
     * separate array, so changing one does not change the other.
     */
    public static  int[] imageUrlsPeopleMenu_zhstz_common ={
            2131624254, 2131624255,
            2131624247,2131624229,
            2131624232, 2131624051};

    /**
     * Equals the zhps and zhstz arrays with 2131624268 inserted before the last value.
     */
    public static  int[] imageUrlsPeopleMenu={2131624254, 2131624255,
            2131624247,2131624229,
            2131624232, 2131624268, 2131624051 };

    //我的工作页面 --我的工作menu
    public static int[] imageUrlsWorkMenu={2131232280,2131232279,2131232267,
                                        2131232129,2131232312,2131232161,2131232313};
    //menu更多
    public static int[] imageUrlsWorkMoreMenu={2131624286,2131624290,
                                                2131624288,2131624283,
                                               2131624289,2131624285,2131624287,2131624284};

}
