// Bill import rules: reads a bill file (its rows joined by FormFileHelper.convertToString: one row a
// line, cells split by commas) and returns its bills as a JSON array of BillImportItemModel:
//   {id, price (expense negative), datetime (ms), bookName, accountName, categoryName, remark}
// Call: analyze(platform, text), platform "WX" (WeChat), "ZFB" (Alipay) or "LOCAL" (own template).

var RULES = {
    // 交易时间,交易类型,交易对方,商品,收/支,金额(元),支付方式,当前状态,交易单号,商户单号,备注
    WX: { header: "交易时间", account: "微信钱包", time: 0, category: 1, type: 4, amount: 5, remark: [2, 3], id: 8 },
    // 交易时间,交易分类,交易对方,对方账号,商品说明,收/支,金额,收/付款方式,交易状态,交易订单号,商家订单号,备注
    ZFB: { header: "交易时间", account: "支付宝", time: 0, category: 1, type: 5, amount: 6, remark: [2, 4], id: 9 },
    // 日期,分类名称,收支,金额,资产帐户,账本,备注
    LOCAL: { header: "日期", time: 0, category: 1, type: 2, amount: 3, accountColumn: 4, book: 5, remark: [6] }
};

function clean(s) {
    return (s === undefined || s === null) ? "" : String(s).replace(/^[\s\uFEFF]+|\s+$/g, "");
}

// "2024-03-01 08:12:30", "2024/1/1", "2024年01月01日 08:12" -> local time in ms, or null.
function parseTime(s) {
    var m = /^(\d{4})[-\/年](\d{1,2})[-\/月](\d{1,2})日?(?:\s+(\d{1,2}):(\d{1,2})(?::(\d{1,2}))?)?/.exec(s);
    if (!m) return null;
    return new Date(+m[1], m[2] - 1, +m[3], +(m[4] || 0), +(m[5] || 0), +(m[6] || 0)).getTime();
}

function analyze(platform, text) {
    var rule = RULES[platform];
    if (!rule) return "[]";
    var lines = text.split(/\r?\n/), out = [], started = false;
    for (var i = 0; i < lines.length; i++) {
        var r = lines[i].split(",");
        // The summary lines above the column header are skipped.
        if (!started) { started = clean(r[0]) === rule.header; continue; }
        var type = clean(r[rule.type]);
        if (type !== "支出" && type !== "收入") continue;
        var amount = clean(r[rule.amount]).replace(/[¥￥,，\s]/g, "");
        var time = parseTime(clean(r[rule.time]));
        if (!/^\d+(\.\d+)?$/.test(amount) || time === null) continue;
        var remark = [];
        for (var k = 0; k < rule.remark.length; k++) {
            var part = clean(r[rule.remark[k]]);
            if (part !== "" && part !== "/") remark.push(part);
        }
        out.push({
            id: rule.id === undefined ? "" : clean(r[rule.id]),
            price: type === "支出" ? -Number(amount) : Number(amount),
            datetime: time,
            bookName: rule.book === undefined ? "" : clean(r[rule.book]),
            accountName: rule.account || clean(r[rule.accountColumn]),
            categoryName: clean(r[rule.category]),
            remark: remark.join(" - ")
        });
    }
    return JSON.stringify(out);
}
