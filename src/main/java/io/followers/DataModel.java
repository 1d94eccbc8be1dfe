/*
 * A data holder for one list entry, plus a static factory of fixed entries. custom_page decides
 * how ContentActivity treats content. If it is true, content is an asset file name loaded into the
 * WebView. Otherwise it is HTML text decoded into a text view. img is a drawable resource id that
 * the adapter uses as the card icon background. getData builds five entries, all with custom_page
 * false, so every shown entry takes the text path.
 */
package io.followers;

import java.util.ArrayList;

public class DataModel {
    String title;
    int img;
    String content;
    int color;
    boolean custom_page;

    public boolean isCustom_page() {
        return custom_page;
    }

    public void setCustom_page(boolean custom_page) {
        this.custom_page = custom_page;
    }

    /**
     * custom_page is a boxed Boolean that is unboxed on assignment, so passing null throws a
     * NullPointerException.
     */
    public DataModel(Boolean custom_page,String title, int img, String content,int color) {
        this.title = title;
        this.img = img;
        this.content = content;
        this.color = color;
        this.custom_page=custom_page;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Each call builds a new list, and the order of the adds is the order the rows appear on
     * screen.
     */
    public static ArrayList<DataModel> getData(){
        ArrayList <DataModel> dataModels=new ArrayList<>();

        // The content is HTML that ContentActivity decodes for display; the title appears both on
        // the list row and in the action bar.
        dataModels.add(new DataModel(false,"NS Followers", R.drawable.ic_instagram,"<p>NS Follower is an Android app that provides Instagram users with the best features and services. Install this simple app on your iPhone to gain fast fame on Instagram, the best social media network.</p>" +
                "<p>Instagram is a popular social media platform with a huge number of active users. On this platform, people share their stuff, which others are interested in learning about and following. It is not difficult for anyone to create an account.</p>" +
                "<p>You may easily make an account using Facebook or a phone number, but getting people's attention is the difficult part. If you are well-known, it will not be difficult for you. However, for the average person, gaining followers quickly is difficult.</p>" +
                "<p>As a result, we've created NSFollowers for you, which allows you to rapidly improve your account and gain admirers. Users can benefit from a variety of elements provided by the tool, all of which can be simply enhanced. As a result, we've compiled a list of considerations for you to consider.</p>" +
                "<ul>" +
                "<li>Followers</li>" +
                "<li>Likes</li>" +
                "<li>Comments</li>" +
                "<li>Views</li>" +
                "</ul>" +
                "<p>With this app, you may get fast access to all of these features and grow your fan base. It offers free services to users, including free coins on a daily basis. The coins will provide an incredible service, allowing you to use all of the accessible services.</p>" +
                "<p>As a result, you must collect as many coins as possible. You can earn coins in a variety of ways. As a result, you'll be able to use those coins to unlock even more wonderful features of the app.</p>",R.color.purple_200));

        // Entities such as &gt; in this text display as ">" once decoded, forming the menu path in
        // the second step.
        dataModels.add(new DataModel(false,"How To Install Ns Followers ", R.drawable.ic_instagram,"<ol>" +
                "<li>You can download Ns Followers APK by clicking the Download button to start the download. Once the download is complete, you will find the APK in the “Downloads” section of your browser. Before you can install it on your phone, you need to make sure that third-party apps are allowed on your device." +
                "</li>" +
                "<li>To make this possible, the steps are mostly the same as below. Open Menu&gt; Settings&gt; Security&gt; and check for unknown sources so that your phone can install applications from sources other than the Google Play Store." +
                "</li>" +
                "<li>Once you have completed the above step, you can go to “Download” in your browser and tap the file once downloaded. An installation prompt will appear asking for permission and you can complete the installation steps." +
                "</li>" +
                "<li>Once the installation is complete, you can use the app as usual.</li>" +
                "</ol>",R.color.purple_200));

        // The title ends with a newline, which is carried into both the row text and the action
        // bar title.
        dataModels.add(new DataModel(false,"Requirements and additional information:\n", R.drawable.ic_instagram,"<ul>" +
                "                                <li>Minimum operating system requirements:\n" +
                " Android 5.0.</li>" +
                "                                <li>Offers in-app purchases.</li>" +
                "                                <li>The installation of the app by means of the APK file requires the activation of the \"Unknown sources\" option within Settings&gt;Applications.</li>" +
                "</ul>",R.color.purple_200));

        // Inline style attributes in this markup are passed to the decoder along with the list,
        // whose items show as separate lines.
        dataModels.add(new DataModel(false,"NS Followers Codes ", R.drawable.ic_instagram,"<ul style=\"text-align: left;\">\n" +
                "    <li>codeinr1239</li>\n" +
                "    <li>n10313</li>\n" +
                "    <li>ns11651</li>\n" +
                "    <li>n10911</li>\n" +
                "    <li>ns362988</li>\n" +
                "    <li>n1s826</li>\n" +
                "    <li>in76632</li>\n" +
                "  </ul>",R.color.purple_200));
        dataModels.add(new DataModel(false,"How to use Gift Code in NS Followers?\n", R.drawable.ic_instagram,"<ol style=\"text-align: left;\">\n" +
                "    <li>Open NS Followers app</li>\n" +
                "    <li>Login with your Insta Account</li>\n" +
                "    <li>Go to profile dashboard</li>\n" +
                "    <li>Navigate Gift Codes option</li>\n" +
                "    <li>Now Enter the Gift Code</li>\n" +
                "    <li>Congrats! You are successfully applied gift code in NS Followers.</li>\n" +
                "  </ol>",R.color.purple_200));

        // The caller receives the new list and hands it to the adapter.
        return dataModels;
    }

}
