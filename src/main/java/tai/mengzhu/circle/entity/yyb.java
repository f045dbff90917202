/*
 * Holds one sound entry as a display name, a bare file name in path and an image address in img.
 * Two static methods supply fixed catalogues of such entries. The tab-header adapters render name
 * and img, and path is carried alongside them. Each call builds and returns a new ArrayList, so a
 * caller can reorder or trim its copy without changing what the next call returns.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are public and mutable. The constructor stores its arguments as given, with no
 * checks, so null values pass through.
 */
public class yyb {
    public String name;
    public String path;
    public String img;
    public yyb(String name,String path,String img) {
        this.name = name;
        this.path = path;
        this.img = img;
    }

    /**
     * Returns 16 entries in the order added. File names run r01 to r12 and then jump to r17
     * through r20, so a list index does not match the number in the file name; index 12, for
     * example, holds r17.mp3.
     */
    public static List<yyb> getlist(){

        List<yyb> list=new ArrayList<>();
        list.add(new yyb("我爱你","r01.mp3","https://img1.baidu.com/it/u=4237892964,4167717469&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=875"));
        list.add(new yyb("三只小熊","r02.mp3","https://img0.baidu.com/it/u=1967850484,4082833896&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889"));
        list.add(new yyb("主人求求你","r03.mp3","https://img0.baidu.com/it/u=3461386727,1380204625&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=312"));
        list.add(new yyb("受了点伤","r04.mp3","https://img0.baidu.com/it/u=3088183212,524677029&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667"));
        list.add(new yyb("请回复我","r05.mp3","https://img0.baidu.com/it/u=1692255642,3407057174&fm=253&fmt=auto&app=138&f=JPEG?w=440&h=235"));
        list.add(new yyb("哥哥来短信了","r06.mp3","https://img1.baidu.com/it/u=1141162436,1089336280&fm=253&fmt=auto&app=138&f=JPEG?w=467&h=356"));
        list.add(new yyb("你好啊","r07.mp3","https://img1.baidu.com/it/u=3446485945,1000124244&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500"));
        list.add(new yyb("太贪心","r08.mp3","https://img1.baidu.com/it/u=1484001260,3564326885&fm=253&fmt=auto&app=138&f=JPEG?w=778&h=500"));
        list.add(new yyb("姐姐有信息哦","r09.mp3","https://img0.baidu.com/it/u=3784233132,3969836801&fm=253&fmt=auto&app=138&f=JPEG?w=391&h=220"));
        list.add(new yyb("宝贝不哭","r10.mp3","https://img1.baidu.com/it/u=1073225523,523671746&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"));
        list.add(new yyb("小清新爱情","r11.mp3","https://img2.baidu.com/it/u=2421190860,1044723963&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=333"));
        list.add(new yyb("情非得已","r12.mp3","https://img2.baidu.com/it/u=179432166,3706935874&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=683"));

        // These last four entries continue at r17, after the twelve entries above.
        list.add(new yyb("曾小贤说韩语","r17.mp3","https://img0.baidu.com/it/u=826899914,2186739303&fm=253&fmt=auto&app=138&f=JPEG?w=448&h=252"));
        list.add(new yyb("有电话找你","r18.mp3","https://img1.baidu.com/it/u=297280046,3313918793&fm=253&fmt=auto&app=138&f=JPG?w=889&h=500"));
        list.add(new yyb("朴灿烈叫起床","r19.mp3","https://img1.baidu.com/it/u=1218010405,1328277363&fm=253&fmt=auto&app=138&f=JPEG?w=322&h=444"));
        list.add(new yyb("来短信了","r20.mp3","https://img1.baidu.com/it/u=4146200220,391385043&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=211"));

        return list;
    }

    /**
     * Returns 21 entries in the order added, with file names from r21 to r43. They are not
     * strictly in numeric order: index 14 holds r37 and index 15 holds r38, before r35 and r36 at
     * indexes 16 and 17.
     */
    public static List<yyb> getlist1(){

        List<yyb> list=new ArrayList<>();
        list.add(new yyb("爱你卡农","r21.mp3","https://img0.baidu.com/it/u=182233779,3380966993&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=443"));
        list.add(new yyb("生日快乐","r22.mp3","https://img0.baidu.com/it/u=1870808578,1308620777&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500"));
        list.add(new yyb("电话来了","r23.mp3","https://img0.baidu.com/it/u=1049975579,3864790253&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=281"));
        list.add(new yyb("看起来是女友打来的电话","r24.mp3","https://img2.baidu.com/it/u=2327035511,266744868&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=291"));
        // This entry uses the same image address as the r20 entry in getlist.
        list.add(new yyb("短信来了 我给你念吗","r25.mp3","https://img1.baidu.com/it/u=4146200220,391385043&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=211"));

        list.add(new yyb("短信音 韩语boy","r26.mp3","https://img0.baidu.com/it/u=3958789582,516758963&fm=253&fmt=auto&app=138&f=JPG?w=892&h=500"));
        list.add(new yyb("离歌","r27.mp3","https://img0.baidu.com/it/u=4241458997,192053360&fm=253&fmt=auto&app=138&f=JPG?w=300&h=207"));
        list.add(new yyb("童话","r28.mp3","https://img0.baidu.com/it/u=2456417211,842139946&fm=253&fmt=auto&app=138&f=JPEG?w=300&h=400"));
        list.add(new yyb("绿光","r29.mp3","https://img1.baidu.com/it/u=4090076350,224183197&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500"));
        list.add(new yyb("美丽神话","r30.mp3","https://img0.baidu.com/it/u=531781401,1881266972&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=276"));

        list.add(new yyb("老鼠爱大米","r31.mp3","https://img2.baidu.com/it/u=1996694209,1146262021&fm=253&fmt=auto&app=138&f=JPEG?w=350&h=350"));
        list.add(new yyb("花火 韩语版四季歌","r32.mp3","https://img1.baidu.com/it/u=3399692381,1568771719&fm=253&fmt=auto&app=138&f=JPEG?w=891&h=500"));
        list.add(new yyb("说韩语童音","r33.mp3","https://img1.baidu.com/it/u=2197898904,399345983&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=266"));
        list.add(new yyb("请接电话","r34.mp3","https://img2.baidu.com/it/u=3875125836,1072855931&fm=253&fmt=auto&app=138&f=JPEG?w=823&h=500"));
        list.add(new yyb("这是啥","r37.mp3","https://img0.baidu.com/it/u=2932971321,1343143613&fm=253&fmt=auto&app=138&f=JPEG?w=721&h=432"));

        // r38 comes before r35 and r36 here, so sorting by file name would change the display
        // order.
        list.add(new yyb("迷糊娃娃","r38.mp3","https://img0.baidu.com/it/u=4174597135,3407308484&fm=253&fmt=auto&app=138&f=JPEG?w=450&h=276"));
        list.add(new yyb("金达莱花","r35.mp3","https://img1.baidu.com/it/u=625909714,3908652300&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667"));
        list.add(new yyb("韩语你好","r36.mp3","https://img2.baidu.com/it/u=2765650587,1234549305&fm=253&fmt=auto&app=138&f=JPEG?w=499&h=231"));
        list.add(new yyb("韩语加油","r39.mp3","https://img0.baidu.com/it/u=3091319183,662728024&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667"));
        list.add(new yyb("韩语童声Rap","r41.mp3","https://img2.baidu.com/it/u=1995052402,903357263&fm=253&fmt=auto&app=138&f=PNG?w=400&h=233"));

        // This single entry is the last item, at index 20.
        list.add(new yyb("魔女游戏超萌","r43.mp3","https://img1.baidu.com/it/u=3542794690,154241821&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=285"));
        return list;
    }
}
