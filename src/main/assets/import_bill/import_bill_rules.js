// Bill import rules: reads a WeChat or Alipay bill export (CSV text) and returns its bills as a
// JSON array of rows in the import's common column order:
//   [time, category, 收/支, amount, account, remark, order number]
// Call: analyze(platform, csvText), platform "WX" (WeChat) or "ZFB" (Alipay).

var RULES = {
    // 交易时间,交易类型,交易对方,商品,收/支,金额(元),支付方式,当前状态,交易单号,商户单号,备注
    WX: { account: "微信钱包", time: 0, category: 1, type: 4, amount: 5, remark: [2, 3], id: 8 },
    // 交易时间,交易分类,交易对方,对方账号,商品说明,收/支,金额,收/付款方式,交易状态,交易订单号,商家订单号,备注
    ZFB: { account: "支付宝", time: 0, category: 1, type: 5, amount: 6, remark: [2, 4], id: 9 }
};

// Splits CSV text into rows of cells; quoted cells may hold commas, line breaks and "" quotes.
function parseCsv(text) {
    var rows = [], row = [], cell = "", quoted = false;
    for (var i = 0; i < text.length; i++) {
        var c = text.charAt(i);
        if (quoted) {
            if (c === '"' && text.charAt(i + 1) === '"') { cell += '"'; i++; }
            else if (c === '"') quoted = false;
            else cell += c;
        } else if (c === '"') {
            quoted = true;
        } else if (c === ',') {
            row.push(cell); cell = "";
        } else if (c === '\n' || c === '\r') {
            if (c === '\r' && text.charAt(i + 1) === '\n') i++;
            row.push(cell); rows.push(row); row = []; cell = "";
        } else {
            cell += c;
        }
    }
    if (cell !== "" || row.length > 0) { row.push(cell); rows.push(row); }
    return rows;
}

function clean(s) {
    return (s === undefined || s === null) ? "" : String(s).replace(/^[\s\t\uFEFF]+|[\s\t]+$/g, "");
}

function analyze(platform, text) {
    var rule = RULES[platform];
    if (!rule) return "[]";
    var rows = parseCsv(text), out = [], started = false;
    for (var i = 0; i < rows.length; i++) {
        var r = rows[i];
        // The summary lines above the column header are skipped; the header starts with 交易时间.
        if (!started) { started = clean(r[0]) === "交易时间"; continue; }
        var type = clean(r[rule.type]);
        if (type !== "支出" && type !== "收入") continue;
        var amount = clean(r[rule.amount]).replace(/[¥,，\s]/g, "");
        if (!/^\d+(\.\d+)?$/.test(amount)) continue;
        out.push([clean(r[rule.time]), clean(r[rule.category]), type, amount, rule.account,
            clean(r[rule.remark[0]]) + " - " + clean(r[rule.remark[1]]), clean(r[rule.id])]);
    }
    return JSON.stringify(out);
}
