package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class EchatBean {
	/**
	 * 执行echart动画时候的bean数据
	 * eg.脚本
	 *         piedata:[{name:'iphone',value:153},
								{name: 'ipad',value:35},
								{name:'itouch',value:2}
								],
	 *         bardata:[12,21,10,4,12,5,6]
	 *         ...
	 *         
	 */
	private String name;
}
